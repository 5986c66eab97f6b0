/*
 * Handles a click for one of two screens, chosen by index. Index 0 treats the fragment as a
 * FirstSessionDayCompletedFragment and either asks for a review or finishes the process. Any other
 * index treats it as an OnboardingKFirstFragment, logs the continue click and opens the second
 * onboarding step with the fragment's onboarding data.
 */
package app.firstsession

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionDayCompletedFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFirstFragment

class FirstSessionClickListener(val fragment: BaseScreenFragment, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(index) {
        0 -> {
            // The cast throws ClassCastException if the index and the fragment type don't match.
            val fragment = fragment as FirstSessionDayCompletedFragment
            val firstSessionDayCompletedViewModel = fragment.viewModel

            // Lesson 101 asks for a review before the result is shown
            val isPlaytimeCompleted = fragment.viewModel.firstSessionLesson?.learningLessonItem?.let { learningItem ->
                learningItem.lessonId == 101
            } ?: false

            // Any other lesson, or a missing lesson or learning item, goes straight to
            // finishProcess.
            when (isPlaytimeCompleted) {
                true -> {
                    with(firstSessionDayCompletedViewModel) {
                        analyticsGateway.trackAction("popup_rateUs")
                        reviewResolver.requestReview(DayCompletedListener(firstSessionDayCompletedViewModel))
                    }
                }
                else -> {
                    firstSessionDayCompletedViewModel.finishProcess()
                }

            }
        }
        else -> {
            val fragment = fragment as OnboardingKFirstFragment
            val viewModel = fragment.viewModel

            viewModel.analytics.trackEvent(
                "click_shorten_onboard_continue",
                mapOf("source" to "shorten onboard welcome")
            )

            // Shows the next onboarding step with its animation, passing on the same onboarding
            // data unchanged.
            viewModel.pushInteractor.openScreenWithAnimation(
                OnboardingStep.ONBOARDING_K_SECOND, viewModel.onboardingData
            )
        }
    }
}
}
