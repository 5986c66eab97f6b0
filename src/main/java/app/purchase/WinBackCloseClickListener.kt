/*
 * On close, logs click_monetization_special_close with the view model's analytics params, then
 * returns to INSIDE_NAVIGATION, so the event is tracked before the screen changes.
 */
package app.purchase

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

class WinBackCloseClickListener(
    private val fragment: WinBackPayWallFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.viewModel).apply {
            analyticsGateway.trackEvent("click_monetization_special_close", getAnalyticsParams())
            popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
        }
    }
}
