package handlers

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Shows the profile's progress bar while its lists load. */
class ShowProgressObserver(private val kind: Int, private val fragment: ProfileFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        fragment.viewBinding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}
