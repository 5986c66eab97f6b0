/*
 * Routes a view click to one of two actions chosen by a fixed integer: kind 0 logs a
 * feeding-calculator restart event and then runs a reset on the result screen's view model, while
 * any other kind asks the offer screen's view model to restore a purchase.
 */
package app.adapter

import android.view.View
import app.zenbenix.resetResult
import app.firstsession.FirstSessionLearningScreenProvider
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment

/**
 * kind 0 needs a FeedingScheduleAdapter whose listener.fragment is a ResultFragment. Any other
 * kind needs a DogTrainerOfferFragment. A wrong target throws ClassCastException on click.
 */
class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The adapter is reached only through the stored target, so the fragment it holds is
            // looked up at click time rather than at construction.
            0 -> (target as FeedingScheduleAdapter).listener.fragment.let { it as ResultFragment }
                .let { frag ->
                    val trainerViewModel = frag.viewModel
                    with(trainerViewModel) {
                        // The event is logged before the reset is queued, so it is recorded even
                        // if the reset work later fails.
                        analyticsGateway.logEvent("click_FeedCalc_restart", buildAnalyticsParams())
                        doWork { resetResult(trainerViewModel, FirstSessionLearningScreenProvider(1, trainerViewModel)) }
                    }
                }
            else -> (target as DogTrainerOfferFragment).viewModel.restorePurchase()
        }
    }
}
