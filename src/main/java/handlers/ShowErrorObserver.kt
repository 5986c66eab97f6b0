package handlers

import app.helpers.AppUtils
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Shows the profile's error message under the screen. */
class ShowErrorObserver(private val kind: Int, private val fragment: ProfileFragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        message ?: return
        AppUtils.showSnackbar(fragment.requireView(), message)
    }
}
