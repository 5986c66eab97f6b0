package com.weldalio.android.presentation.view.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import app.course.CourseDetailScreenData
import app.lessondetail.LessonDetailScreenData
import app.listeners.BaseScreenFragment
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.coursedetails.CourseDetailFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

// The names that TrainingWithoutTabsFragment gives its list's taps, its view model's events
// and the screens that it opens. The screens are the app's own, reached through the nav graph.

/** The category that a pro section's "see all" opens. */
object TrainingItemRouter {
    const val BASIC_TRAINING = "basic_training"
    const val LIFE_HACKS = "life_hacks"
    const val ADDITIONAL_TRAINING = "additional_training"
    const val HEALTHY_CHALLENGES = "healthy_challenges"
}

typealias BasicCoursesFragment = com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment
typealias AdditionalCoursesFragment = GamesFragment
typealias HealthyChallengesFragment = com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
/** The clicker, which the list's clicker card opens. */
typealias TrainingToggleFragment = app.whistle.ClickerFragment

/** A free lesson of the list, opened from its card. */
typealias Exercise = LessonItem

/** Sections that the list shows after the courses. */
typealias ExploreAction = CourseDataContainer

/** What the list's avatar asks for. */
enum class Action { EDIT_PROFILE }

/** A training of the list, by its place in it. */
class TrainingViewItem(val currentIndex: Int)

sealed interface TrainingOrToggleAction {
    class Training(val trainingViewItem: TrainingViewItem) : TrainingOrToggleAction
    object ShowContentToggle : TrainingOrToggleAction
}

sealed interface TrainingAction {
    class OpenEditProfile(val action: Action) : TrainingAction
    class OpenTraining(val index: Int) : TrainingAction
}

sealed interface ChallengeEvent {
    object CloseChallenge : ChallengeEvent
    class ShowDetail(val challengeId: Int, val pet: String?, val isCurrent: Boolean, val isUiTask: Boolean) : ChallengeEvent
}

/** A course tapped in the list; the view model turns it into a course click. */
class StateChange(val course: CourseItem)

/** The avatar's tap: edit the dog's profile. */
class ListenerAction(private val onEdit: (Action) -> Unit) : () -> Unit {
    override fun invoke() = onEdit(Action.EDIT_PROFILE)
}

/** The clicker card's tap. */
class TrainingActionClickListener(private val onAction: (TrainingOrToggleAction) -> Unit) : () -> Unit {
    override fun invoke() = onAction(TrainingOrToggleAction.ShowContentToggle)
}

class ListenerSeeAllContainer(onSeeAll: (CourseDataContainer) -> Unit) : (CourseDataContainer) -> Unit by onSeeAll

class ListenerStateChanges(private val onChange: (StateChange) -> Unit) : (CourseItem) -> Unit {
    override fun invoke(course: CourseItem) = onChange(StateChange(course))
}

/** The screen with its data in its arguments under the data's key, as the navigator hands data on. */
private fun <T : Fragment> T.withData(data: Keyed): T = apply { arguments = bundleOf(data.key to data) }

object CourseOverviewFragment {
    fun newInstance(course: CourseItem, hasChallenge: Boolean = false): Fragment =
        CourseDetailFragment().withData(CourseDetailScreenData(course, "Training"))
}

object FreeTrainingFragment {
    fun newInstance(exercise: Exercise): Fragment = LessonDetailFragment().withData(
        LessonDetailScreenData(lessonItem = exercise, courseId = exercise.courseId, topicId = -1, source = "Training")
    )
}

object ProfileAddEditScreen {
    fun forEdit(action: Action, layoutState: Parcelable?): Fragment = ProfileEditFragment()
}

enum class PaywallOpenSource { NotProExercise }

object PaywallFragment {
    fun newInstance(source: PaywallOpenSource, isPro: Boolean): Fragment =
        PurchaseHFragment().withData(PurchaseScreenData(source.name))
}

class PaywallTrainingActionParams(val from: String = "Training")

/** Opens the paywall from a screen, through the screen's navigator. */
class UserOperationsHelper(private val fragment: BaseScreenFragment) {
    fun showPaywall(params: PaywallTrainingActionParams) =
        fragment.pushScreenInteractor.openScreen(OnboardingStep.PURCHASE, PurchaseScreenData(params.from))
}

/** A free lesson was opened from the list; its observers hear of it once. */
class FreeTrainingEvent private constructor() {
    val opened = SingleLiveEvent<Exercise>()

    fun onFreeTrainingOpen(exercise: Exercise) {
        opened.value = exercise
    }

    companion object {
        private val instance = FreeTrainingEvent()

        @JvmStatic
        fun getInstance() = instance
    }
}

fun AnalyticsTracker.logFreeTrainingUnlock(exercise: Exercise) =
    trackEvent("free_training_unlock", mapOf("course" to exercise.courseId, "lesson" to exercise.lessonContentId))

/** The app's one activity, opened on the training at the given place. */
object TrainingActivity {
    const val EXTRA_INDEX = "index"

    fun newIntent(context: Context, index: Int): Intent =
        Intent(context, MainActivity::class.java).putExtra(EXTRA_INDEX, index)
}

/** A message over the list, with an OK button. */
class TrainingMessageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString("title"))
        .setMessage(requireArguments().getInt("message"))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        fun newInstance(args: Bundle) = TrainingMessageDialog().apply { arguments = args }
        fun args(title: String?, message: Int) = bundleOf("title" to title, "message" to message)
    }
}

object NoChallengeInfoDialog {
    fun newInstance(course: CourseDataContainer.Course) =
        TrainingMessageDialog.newInstance(TrainingMessageDialog.args(course.title, R.string.challenge_not_started))
}

object CloseChallengeDialog {
    fun args() = TrainingMessageDialog.args(null, R.string.challenge_completed)
    fun newInstance(args: Bundle) = TrainingMessageDialog.newInstance(args)
}

object ChallengeDetailDialog {
    fun newInstance(challengeId: Int, pet: String?, isCurrent: Boolean, isUiTask: Boolean) =
        TrainingMessageDialog.newInstance(
            TrainingMessageDialog.args(pet, if (isCurrent) R.string.challenges_current else R.string.challenge_not_started)
        )
}
