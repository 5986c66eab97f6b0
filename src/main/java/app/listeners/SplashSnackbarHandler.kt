/*
 * Shows the given message as a snackbar on the splash fragment's view; a null message or a
 * fragment without a view throws.
 */
package app.listeners

import app.helpers.showSnackbar
import com.weldalio.android.presentation.view.fragments.SplashFragment

class SplashSnackbarHandler(private val fragment: SplashFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        showSnackbar(
            fragment.requireView(),
            p1!!)
    }

}
