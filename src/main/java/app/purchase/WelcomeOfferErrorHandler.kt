/*
 * Shows a snackbar according to the action code. Code 0 shows an error on the welcome offer
 * fragment. Any other code treats the fragment as MyCoursesFragment2, tracks the web link login
 * success, shows a login success snackbar, and rebuilds the layout with setupLayout.
 */
package app.purchase

import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment

class WelcomeOfferErrorHandler(private val fragment: BaseScreenFragment, private val action: Int) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {

        when (action) {
            0 -> {
                val fragment = this.fragment as WelcomeOfferFragment
                AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.selnodex_error))
            }
            else -> {
                val fragment = this.fragment as MyCoursesFragment2
                fragment.analytics.trackAction("event_webLinkLogin_success")
                AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.log_in_success))
                // The layout is rebuilt last, after the event is tracked and the snackbar is
                // shown.
                fragment.setupLayout()
            }
        }
    }
}
