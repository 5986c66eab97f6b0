/*
 * Dispatches a one-argument callback to one of five fragment actions, picked by caseIndex: setting
 * a title, showing one of two error snackbars, handling a click on today's course, or opening the
 * profile screen. The owner is cast to the fragment type that the index expects, so a mismatched
 * pair throws ClassCastException when the callback runs. Every path returns Unit.
 */
package app.challenges

import app.helpers.AppUtils
import app.ui.ListStateSaver
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCompleteFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment

/**
 * Runs one of several fragment callbacks, chosen by [caseIndex].
 */
class ChallengeActionHandler(
    private val owner: BaseScreenFragment,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any index other than 0 to 3 falls to the TrainingFragment branch, which opens the
        // profile screen.
        when (this.caseIndex) {
            0 -> {
                (this.owner as ChallengeCompleteFragment).viewBinding.tvTitle
                        .setText(p1 as String?)
            }
            1 -> {
                val fragment = this.owner as PurchaseHFragment
                // requireView throws IllegalStateException if the fragment has no view when the
                // callback runs.
                AppUtils.showSnackbar(
                    fragment.requireView(),
                    fragment.getString(R.string.selnodex_error)
                )
            }
            2 -> {
                val fragment = this.owner as DogTrainerOfferFragment
                AppUtils.showSnackbar(
                    fragment.requireView(),
                    fragment.getString(R.string.billing_problem)
                )
            }
            3 -> {
                val fragment = (this.owner as MyCoursesFragment2)
                val courseItem = (p1 as CourseItem)
                // The list state is saved under the name "newState" into the view model before the
                // screen change below.
                fragment.viewModel.listState = ListStateSaver.save(fragment.binding.courseList, "newState")
                val viewModel = fragment.viewModel
                viewModel.prefs.markTodayCourseClicked()
                // Takes the fixed "course" label, the key built from the clicked course id, the
                // analytics gateway and the "click_today_course" name.
                com.google.android.exoplayer2.source.ads.a_2.a(
                    "course",
                    AppUtils.getCourseKey(courseItem.courseId),
                    viewModel.analyticsGateway,
                    "click_today_course"
                )
                viewModel.pushScreenInteractor.openScreen(OnboardingStep.CURRENT_COURSE_DETAILS)
            }
            else -> {
                (this.owner as TrainingFragment).pushScreenInteractor
                        .openScreen(OnboardingStep.PROFILE)
            }
        }
        // Returning Unit keeps the Function1 result type, so callers cannot tell which branch ran.
        return Unit
    }
}
