/*
 * Handles taps and state changes for four screens, chosen by `kind`: a billing-problem snackbar on
 * the purchase screen, the progress bar on skill details, a workout card on the courses list, and
 * section titles on the training screen. Each branch casts `target` to the fragment it needs, so
 * pairing a kind with another fragment throws ClassCastException. The workout branch picks its
 * destination from the card's workout type, and the title branch compares the tapped text with
 * localized strings.
 */
package app.paywall2

import android.view.View
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.presentation.bindings.ChangedWorkoutScreenData
import app.presentation.bindings.WorkoutDayContentScreenData
import app.referral.InsetsPaddingListener
import app.training.TrainingCourseScreenData
import com.weldalio.android.R
import com.weldalio.android.models.domain.WorkoutContentItem
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.presentation.view.fragments.skilldetails.SkillDetailsFragment

// Shared callback for several fragments; `kind` selects which fragment and action it serves.
class FragmentClickHandler(private val target: BaseScreenFragment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            target as PurchaseHFragment
            // requireView throws IllegalStateException if the fragment has no view at this point,
            // and the value is ignored.
            AppUtils.showSnackbar(target.requireView(), target.getString(R.string.billing_problem))
            Unit
        }
        1 -> {
            target as SkillDetailsFragment
            // GONE rather than INVISIBLE means the hidden bar takes no layout space.
            target.viewBinding.progressBar.visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
        2 -> {
            target as MyCoursesFragment2
            val item = value as WorkoutContentItem
            with(target) {
                viewModel.savedState = with(InsetsPaddingListener) { binding.recyclerView.saveLayoutState("newState") }

                viewModel.pushScreenInteractor.apply {
                    // The session is cleared before the click is tracked and before either screen
                    // opens.
                    viewModel.prefs.clearSession()
                    viewModel.analyticsGateway.trackEvent(
                        "click_workout",
                        mapOf(Pair("Day", item.workoutOnDashboardCardItem.currentDay))
                    )
                    val workoutType = item.workoutOnDashboardCardItem.workoutType
                    // A card with a workout type opens that day's content; a null type sends the
                    // user to choose a plan, with null as the screen data. For example, a card on
                    // day 3 with a type set opens WORKOUT_DAY_CONTENT with that type and 3.
                    if (workoutType != null) {
                        openScreen(
                            OnboardingStep.WORKOUT_DAY_CONTENT,
                            WorkoutDayContentScreenData(
                                workoutType,
                                item.workoutOnDashboardCardItem.currentDay
                            )
                        )
                    } else {
                        openScreen(
                            OnboardingStep.CHANGE_WORKOUT_PLAN,
                            ChangedWorkoutScreenData(null)
                        )
                    }
                }
            }
            Unit
        }
        else -> {
            target as TrainingFragment
            val title = value as String
            // Titles are matched by exact equality against resource strings resolved in the
            // current locale; the first equal branch wins, and a title that matches none does
            // nothing. The three course titles open TRAINING_COURSE carrying the tapped title,
            // while games and tricks open their own screens with no data.
            when (title) {
                target.getString(R.string.courses_puppy) -> {
                    target.analytics.trackAction("click_training_puppy_all")
                    target.pushScreenInteractor.openScreen(
                        OnboardingStep.TRAINING_COURSE,
                        TrainingCourseScreenData(title)
                    )
                }
                target.getString(R.string.courses) -> {
                    target.analytics.trackAction("click_training_courses_all")
                    target.pushScreenInteractor.openScreen(
                        OnboardingStep.TRAINING_COURSE,
                        TrainingCourseScreenData(title)
                    )
                }
                target.getString(R.string.courses_adult) -> {
                    target.analytics.trackAction("click_training_adult_all")
                    target.pushScreenInteractor.openScreen(
                        OnboardingStep.TRAINING_COURSE,
                        TrainingCourseScreenData(title)
                    )
                }
                target.getString(R.string.games) -> {
                    target.analytics.trackAction("screen_search_games_all")
                    target.analytics.trackError("click_training_games_all", null)
                    target.pushScreenInteractor.openScreen(OnboardingStep.GAMES)
                }
                target.getString(R.string.tricks_title) -> {
                    target.analytics.trackAction("screen_training_tricks_all")
                    target.analytics.trackError("click_training_tricks_all", null)
                    target.pushScreenInteractor.openScreen(OnboardingStep.TRICKS)
                }
            }
            Unit
        }
    }
}
