/*
 * Dispatches a fragment callback by the action code given at construction. Code 0 passes the
 * String argument to the welcome offer's openUrl. Any other code reads the argument as a
 * ScreenResult and pushes START_FEEDING or RESULT, depending on the navigator type. Any other
 * navigator type does nothing, and a wrong fragment or argument type throws at the cast.
 */
package app.purchase

import app.zenbenix.ResultScreenData
import app.zenbenix.StartFeedingScreenData
import app.helpers.FeedingNavigation
import app.helpers.ScreenResult
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment

class WelcomeOfferCallback(private val fragment: BaseScreenFragment, private val action: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {

        when (action) {
            0 -> {
                val data = p1 as String
                (fragment as WelcomeOfferFragment).viewModel.openUrl(data)
            }
            else -> {
                val result = p1 as ScreenResult
                val navigator = result.navigator
                if (navigator is FeedingNavigation.ShowStartFeeding) {
                    // The completed-lesson count becomes the lesson index. For example, with 2 of
                    // 5 lessons done, the screen opens with lessonIndex 2 and lessonCount 5,
                    // tagged with source "MyCourse".
                    val lessonParams = navigator.startFeedingFragmentParams.zenbeNixParams
                    fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.START_FEEDING,
                        StartFeedingScreenData(lessonIndex = lessonParams.countOfCompletedLesson,
                            lessonDetail = lessonParams.lessonItem,
                            lessonCount = lessonParams.countOfLesson, source = "MyCourse"))

                } else if (navigator is FeedingNavigation.ShowResult) {
                    // The result screen gets the same zenbeNix parameters together with the
                    // feeding schedule plan.
                    val resultParams = navigator.resultParams
                    fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.RESULT,
                        ResultScreenData(resultParams.zenbeNixParams, resultParams.feedingSchedulePlan))
                }
            }
        }
    }
}
