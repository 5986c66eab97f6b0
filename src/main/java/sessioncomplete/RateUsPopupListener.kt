/*
 * Popup callback for the rate-us dialog: showing it records a "popup_rateUs" action in analytics,
 * and closing it does nothing.
 */
package sessioncomplete

import app.analytics.PopupCallback
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class RateUsPopupListener(
    val fragment: SessionCompleteFragment
) : PopupCallback {
    override fun onClosed() {

    }

    override fun onShown() {
        fragment.viewModel.analyticsGateway.trackAction("popup_rateUs")
    }
}
