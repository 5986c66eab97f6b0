/*
 * Hosts one workout day's content list and handles what the user does in it. injectDependencies
 * fills the lateinit interactor fields, and onViewCreated passes them with the screen data into
 * the WorkoutDayContentViewModel factory, so they must be set first. Item content reaches the
 * screen through LiveData observers tied to the view lifecycle. List callbacks open a lesson, the
 * paywall or a full-screen video, or record a completed day and update the saved streak before
 * opening the completion screen.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import app.adapter.ContentAdapter2
import app.analytics.NetworkMonitor
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.WorkoutDayContentFragmentBinding
import com.weldalio.android.models.domain.CurrentStreakItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutType
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.CalendarUtils
import app.interactors.WorkoutCompleteUseCase
import app.interactors.WorkoutInteractor
import app.interactors.WorkoutSessionHolder
import app.interactors.WorkoutSource
import java.util.Calendar
import app.listener.LessonContentListener
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.base.ViewModelFactory
import app.presentation.bindings.ContinueClickListener
import app.presentation.bindings.FragmentResultHandler
import app.presentation.bindings.LessonScreenData
import app.presentation.bindings.NavigationClickListener
import app.presentation.bindings.ResultObserver
import app.presentation.bindings.UiStateObserver
import app.presentation.bindings.WorkoutDayContentScreenData
import app.presentation.bindings.WorkoutDayContentViewModel

/**
 * Screen fragment that also serves as the LessonContentListener for its content list, so list
 * events arrive at the overrides below.
 */
class WorkoutDayContentFragment : BaseScreenFragment(R.layout.workout_day_content_fragment),
    LessonContentListener {

    val viewBinding: WorkoutDayContentFragmentBinding by viewBinding(WorkoutDayContentFragmentBinding::bind)
    // The list observers read the screen's views under this name.
    val binding get() = viewBinding
    /**
     * Casts on first access, which is inside the ViewModel factory; screen data of any other type
     * throws ClassCastException there.
     */
    val lazyDelegate = lazy { getScreenData() as WorkoutDayContentScreenData }

    lateinit var viewModel: WorkoutDayContentViewModel

    lateinit var getWorkoutItemsInteractor: WorkoutSource
    lateinit var connectionUtils: NetworkMonitor
    lateinit var calculateStreaksForWorkout: WorkoutInteractor
    lateinit var completeWorkoutInteractor: WorkoutCompleteUseCase
    lateinit var getCompleteWorkoutInteractor: WorkoutSessionHolder

    var adapter: ContentAdapter2? = null
    var layoutManagerState: Parcelable? = null

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires; each returned result goes to a new FragmentResultHandler.
     */
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { FragmentResultHandler(this).onActivityResult(it) }

    /**
     * Each getComponent result is force-unwrapped, so a missing component throws
     * NullPointerException here rather than later in the factory.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        getWorkoutItemsInteractor = getComponent(AppGraph::class.java)!!.workoutSource
        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        calculateStreaksForWorkout = getComponent(AppGraph::class.java)!!.workoutInteractor
        completeWorkoutInteractor = getComponent(AppGraph::class.java)!!.workoutCompleteUseCase
        getCompleteWorkoutInteractor = getComponent(AppGraph::class.java)!!.workoutSessionHolder
    }

    override fun onDestroyView() {
        // Undoes the addObserver made in onViewCreated, so each view creation leaves exactly one
        // registration on the fragment lifecycle.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            ivBack.setOnClickListener(ContinueClickListener(this@WorkoutDayContentFragment))
            ivChange.setOnClickListener(NavigationClickListener(this@WorkoutDayContentFragment, 0))
        }
        // The factory lambda runs only when this fragment has no stored WorkoutDayContentViewModel
        // yet; an existing one is reused with the arguments it was first built with.
        viewModel =
            ViewModelProvider(this, ViewModelFactory {
                WorkoutDayContentViewModel(
                    lazyDelegate.value, getWorkoutItemsInteractor, pushScreenInteractor, popScreenInteractor,
                    completeWorkoutInteractor, getCompleteWorkoutInteractor, calculateStreaksForWorkout, analytics
                )
            })[WorkoutDayContentViewModel::class.java]
        // Bound to viewLifecycleOwner, so both observers stop when the view is destroyed even
        // though the fragment lives on.
        viewModel.contentItems.observe(
            viewLifecycleOwner,
            Observer(UiStateObserver(this, 0)))
        viewModel.booleanEvents.observe(
            viewLifecycleOwner,
            Observer(ResultObserver(this, 0))
        )
        lifecycle.addObserver(viewModel)
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
        // Saves the list's scroll state before leaving the screen; it stays null if the list has
        // no layout manager.
        layoutManagerState = viewBinding.contentList.layoutManager?.onSaveInstanceState()
        viewModel.analyticsGateway.trackEvent(
            "click_workout_lesson",
            mapOf("lesson" to lessonItem.analytic.toString())
        )
        val screenData = LessonScreenData(
            "WorkoutContentScreenData",
            lessonItem
        )
        viewModel.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.WORKOUT_CONTENT,
            screenData
        )
    }

    override fun onContentPaused() {
        // With the home redesign the network check is skipped and the error view is left as it is.
        if (isHomeRedesignV2()) return

        val isOnline = connectionUtils.isNetworkAvailable()
        if (isOnline) {
            viewBinding.internetError.root.visibility = View.GONE
        } else {
            viewBinding.internetError.root.visibility = View.VISIBLE
            analytics.trackAction("popup_nointernet")
        }
    }

    override fun onContentLoaded() {}

    override fun onLinkClicked(value: LinkContentItem) {}

    override fun onForumClicked(value: ForumLessonContentItem) {}

    override fun onContentExpanded() {
        // Reports the day and the content kind; any type other than PUPPY is reported as "adult".
        val dayIndex = viewModel.workoutDayContentScreenData.dayIndex
        val workoutType = viewModel.workoutDayContentScreenData.workoutType
        val content = if (workoutType == WorkoutType.PUPPY) "puppy" else "adult"
        viewModel.analyticsGateway.trackEvent(
            "click_workout_complete",
            mapOf(
                "Day" to dayIndex,
                "content" to content
            )
        )
        val currentTime = System.currentTimeMillis()
        // A repeat completion of the same day and type only pops the screen, skipping the save,
        // the streak update and the completion screen.
        val lastCompleteItem = viewModel.getCompleteWorkoutInteractor.workoutRepository.getWorkoutComplete()
        // This day of this workout was already completed
        if (lastCompleteItem.dayComplete == dayIndex && lastCompleteItem.workoutType == workoutType) {
            viewModel.popScreenInteractor.popScreen()
            return
        }
        val completeItem = WorkoutCompleteItem(
            lastCompleteTimeInMillis = currentTime,
            workoutType = workoutType,
            dayComplete = dayIndex
        )
        viewModel.completeWorkoutInteractor.saveWorkoutComplete(completeItem)

        // Streak: reset when more than a day passed since the streak's day, grow for the same workout type
        val preferences = viewModel.getCompleteWorkoutInteractor.workoutRepository
        val currentStreak = preferences.getCurrentStreak()
        val savedComplete = preferences.getWorkoutComplete()
        val nextStreakDay = Calendar.getInstance()
        // Midnight of the day after the last streak save is the reference for whether the streak
        // continues.
        nextStreakDay.timeInMillis = currentStreak.lastSaveStreakTimeInMillis
        CalendarUtils.clearTime(nextStreakDay)
        nextStreakDay.add(Calendar.DAY_OF_MONTH, 1)
        val completeDay = Calendar.getInstance()
        val completeTime = savedComplete.lastCompleteTimeInMillis
        val completeType = savedComplete.workoutType
        completeDay.timeInMillis = completeTime
        CalendarUtils.clearTime(completeDay)
        // Whole days between the completion day and that reference, in milliseconds: last save on
        // day D and completion on D+1 gives 0, on D gives -86400000, on D+2 gives 86400000.
        val difference = completeDay.timeInMillis - nextStreakDay.timeInMillis
        var streak = currentStreak.currentStreak
        val bestStreak = preferences.getWorkoutCount()
        // From one full day past the reference (completion two or more days after the last save)
        // the streak restarts at 1; otherwise it grows by one only when the type matches the
        // streak's type, and a different type keeps the count unchanged.
        if (difference >= 86400000L) {
            streak = 1
        } else if (completeType == currentStreak.workoutType) {
            streak++
        }
        // The best streak never decreases: a streak of 5 against a stored best of 7 keeps 7.
        val newBestStreak = if (streak > bestStreak) streak else bestStreak
        // The completion's time becomes the new streak time, so the next day's check measures from
        // this completion.
        preferences.saveCurrentStreak(CurrentStreakItem(completeTime, completeType, streak))
        preferences.setWorkoutCount(newBestStreak)
        viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.COMPLETE_WORKOUT_DAY)
    }

    override fun onVideoClicked(contentItem: VideoContentItem, clickCount: Int) {
        // The click count is stored on the ViewModel before the player opens, so it is already set
        // when the result comes back.
        viewModel.loadCount = clickCount
        val intent = VideoFullScreenActivity.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onContentPlayed() {
        // Keeps the scroll state, as when a lesson is opened, before the paywall slides in for the
        // "workout" source.
        layoutManagerState = viewBinding.contentList.layoutManager?.onSaveInstanceState()
        viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PAYWALL, PurchaseScreenData("workout"), AnimationType.SLIDE)
    }

    override fun onContentRetried() {}

    override fun onContentScrolled() {}
}
