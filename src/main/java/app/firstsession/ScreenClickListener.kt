/*
 * Handles clicks for three screens, picked by the kind number. Kind 0 hides the playtime hint.
 * Kind 1 logs the feeding-calculator continue event and resets the plan. Any other kind logs a
 * back click on the onboarding screen and then closes it.
 */
package app.firstsession

import android.view.View
import app.zenbenix.ResetPlanCoroutine
import app.zenbenix.ScreenDataSupplier
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionPlaytimeFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.PuppyParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.StartFeedingFragment

class ScreenClickListener(target: BaseScreenFragment, kind: Int) : View.OnClickListener {
    val kind = kind
    val target = target

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as FirstSessionPlaytimeFragment
                fragment.binding.hintLayout.root.visibility = View.GONE
            }
            1 -> {
                val viewModel = (target as StartFeedingFragment).viewModel
                viewModel.analyticsGateway.trackEvent("click_lesson_FeedCalc_continue", viewModel.buildAnalyticsParams())
                val screenDataSupplier = ScreenDataSupplier(0, viewModel)
                // The reset runs inside the view model's doWork, and ResetPlanCoroutine receives a
                // function that calls the ScreenDataSupplier built with 0 and the view model.
                viewModel.doWork { ResetPlanCoroutine(viewModel) { screenDataSupplier() }.resetPlan() }
            }
            else -> {
                val viewModel = (target as PuppyParentOnBoardingKFragment).viewModel
                val analytics = viewModel.analytics
                // It receives the screen name, the onboarding type, the tracker and the event
                // name, and it runs before the screen is popped.
                com.google.android.exoplayer2.source.ads.a_2.a(
                    "onboarding",
                    viewModel.screenData.onboardingType,
                    analytics,
                    "click_onboarding_back",
                )
                viewModel.popScreenInteractor.openScreen()
            }
        }
    }
}
