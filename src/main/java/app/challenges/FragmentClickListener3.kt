/*
 * A click listener whose action depends on kind. Kind 1 takes the ExpensiveOfferFragment's view
 * model, tracks the time-limit offer close event with its analytics params, and then opens the
 * inside-navigation step. Any other kind runs captured as a function. The cast must match the
 * kind, or the click throws ClassCastException.
 */
package app.challenges

import android.view.View
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment
import app.navigation.OnboardingStep

/**
 * Kind 1 tracks the close event and then pops. Any other kind needs a () -> Unit.
 */
class FragmentClickListener3(val kind: Int, val captured: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            1 -> {
                        val viewModel = (captured as ExpensiveOfferFragment).viewModel
                        viewModel.analyticsGateway.trackEvent(
                            "click_monetization_timeLimitOffer_close",
                            viewModel.getAnalyticsParams()
                        )
                        viewModel.popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            }
            else -> {
                        (captured as () -> Unit).invoke()
            }
        }
    }
}
