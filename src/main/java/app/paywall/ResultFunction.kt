/*
 * Acts on a received value according to kind. Kind 0 fills the onboarding paywall pager with the
 * given list and starts its fake drag. Any other kind reads a ScreenResult on the current courses
 * screen and opens the start feeding or result screen. Both the target cast and the argument cast
 * must match the kind, or invoke throws.
 */
package app.paywall

import app.adapter.CommentPagerAdapter
import app.helpers.FeedingNavigation
import app.helpers.ScreenResult
import app.navigation.OnboardingStep
import app.zenbenix.ResultScreenData
import app.zenbenix.StartFeedingScreenData
import app.listeners.BaseScreenFragment
import app.paywall2.fakeDragCoroutine
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment

class ResultFunction(
    private val target: BaseScreenFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                with(target as OnboardingTPurchaseFragment) {
                    @Suppress("UNCHECKED_CAST")
                    binding.viewpager.adapter = CommentPagerAdapter(p as List<Nothing>)
                    viewModel.doWork { viewModel.fakeDragCoroutine() }
                }
            }
            else -> {
                with(target as CurrentCoursesDetailsFragment) {
                    val nav =
                        (p as ScreenResult).navigator

                    // Only these two navigation cases open a screen, and any other navigator does
                    // nothing.
                    if (nav is FeedingNavigation.ShowStartFeeding) {
                        val params = nav.startFeedingFragmentParams.zenbeNixParams
                        // Counts are passed on as they stand: with 2 lessons completed out of 5,
                        // the screen gets lessonIndex 2 and lessonCount 5, tagged with the
                        // MyCourse source.
                        val data = StartFeedingScreenData(
                            lessonIndex = params.countOfCompletedLesson,
                            lessonCount = params.countOfLesson,
                            lessonDetail = params.lessonItem,
                            source = "MyCourse"
                        )
                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.START_FEEDING,
                            data
                        )
                    } else if (nav is FeedingNavigation.ShowResult) {
                        val resultData = ResultScreenData(
                            params = nav.resultParams.zenbeNixParams,
                            plan = nav.resultParams.feedingSchedulePlan
                        )
                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.RESULT,
                            resultData
                        )
                    }
                }

            }
        }

    }
}
