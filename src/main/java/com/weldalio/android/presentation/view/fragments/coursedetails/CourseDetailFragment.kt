/*
 * Shows one course's lessons in a list and sends a tapped lesson to the screen that fits it.
 * onViewCreated builds the view model and observes its live data: each course container rebuilds
 * the list adapter and reapplies any saved scroll state, while the subtitle, loading, completion
 * and result events set the titles, toggle the spinner, pop the screen or reload. onResume shows
 * the spinner and reloads the course through the view model's doWork. A lesson tap arrives in
 * onLessonProgressSaved, which saves the list's layout state into the view model, logs an
 * analytics event, then opens a paywall or a lesson screen, or hands the lesson to
 * internal-content handling.
 */
package com.weldalio.android.presentation.view.fragments.coursedetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import app.listeners.ScreenViewModelFactory
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import app.course.CourseDetailScreenData
import app.course.CourseDetailViewModel
import app.course.handleInternalContentLessonsCoroutine
import app.course.loadCourseCoroutine
import app.course.updateCourseCoroutine
import app.data.dao.CourseDao
import com.weldalio.android.databinding.CourseDetailFragmentBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.referral.InsetsPaddingListener.saveLayoutState
import app.helpers.InternalLessonHelper
import app.interactors.CoursesInteractor
import app.interactors.FeedingScheduleResolver
import app.interactors.ScreenAnimationNavigator
import app.lessondetail.LessonDetailScreenData
import app.lessondetails.LessonDetailsStepsScreenData
import app.listener.LessonCompletionListener
import app.solvinix.SolviNixScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.ViewModelFactory

/**
 * Acts as the lesson list's listener: the adapter built in the course observer receives this
 * fragment and reports taps and resets back to it.
 */
class CourseDetailFragment : BaseScreenFragment(R.layout.course_detail_fragment), LessonCompletionListener {

    /**
     * The next, error and retry callbacks are left empty, so this screen reacts only to lesson
     * taps, resets and resume.
     */
    override fun onLessonNext() {}

    override fun onLessonError() {}

    override fun onLessonRetry() {}


    /**
     * These are assigned in injectDependencies or onViewCreated; reading one before its assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CourseDetailViewModel
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver
    lateinit var internalLessonHelper: InternalLessonHelper
    lateinit var courseDao: CourseDao
    /**
     * Holds the latest container from courseContainerLiveData; while it is null the analytics
     * event is skipped and the lesson screens receive a null course name.
     */
    private var course: CourseContainer? = null

    private val viewBinding: CourseDetailFragmentBinding by viewBinding(CourseDetailFragmentBinding::bind)
    /**
     * Cast on first read, so screen data of any other type throws ClassCastException here.
     */
    val args: CourseDetailScreenData by lazy { getScreenData() as CourseDetailScreenData }

    override fun onLessonProgressSaved(
        lessonItem: LessonItem,
        steps: Int,
        count: Int,
        lessonPosition: Int
    ) {
        // Saves the list position before navigating away, so the next course emission can scroll
        // back to it.
        viewModel.restoredState = viewBinding.lessons.saveLayoutState("newState")
        course?.let {
            val courseName = it.courseName
            // Analytics name of the lesson content type, by its position in the enum
            val type = when (lessonItem.lessonContentType.ordinal) {
                // For example, ordinal 1 maps to exercise and 2 to video, while 0 and any ordinal
                // above 2 fall to article.
                1 -> "exercise"
                2 -> "video"
                else -> "article"
            }
            // lessonNumber is 1-based, so lessonPosition 0 is sent as 1, and a missing title is
            // sent as an empty id.
            analytics.trackEvent(
                "click_lesson",
                mapOf(
                    "source" to args.source,
                    "type" to type,
                    "lessonNumber" to lessonPosition + 1,
                    "duration" to lessonItem.lessonDurationMinutes,
                    "course" to courseName,
                    "id" to (lessonItem.lessonTitle ?: "")
                )
            )
        }
        val internalContentId = lessonItem.internalContentId
        // The paywall opens only when all three conditions hold; a locked lesson that has an
        // internal content id skips the paywall and goes to internal handling.
        if (!lessonItem.isFree && prefs.isFreeUser() && internalContentId == null) {
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.PAYWALL,
                PurchaseScreenData(args.source),
                AnimationType.SLIDE
            )
        } else {
            val currentLessonPosition = lessonPosition + 1
            val courseTitle = course?.courseName
            if (internalContentId == null) {
                // The LESSON_STEPS type is checked first; otherwise a lesson with no steps gets
                // the plain detail screen and a lesson with steps gets the narrative screen.
                if (lessonItem.lessonType == LessonType.LESSON_STEPS) {
                    // The two ints change names per screen: steps becomes lessonIndex here and
                    // courseId in LessonDetailScreenData, and count becomes courseId here and
                    // topicId there.
                    pushScreenInteractor.openScreen(
                        OnboardingStep.LESSON_DETAILS_STEPS,
                        LessonDetailsStepsScreenData(
                            lessonItem = lessonItem,
                            lessonIndex = steps,
                            courseId = count,
                            lessonNumber = currentLessonPosition,
                            courseName = courseTitle
                        )
                    )
                } else if (lessonItem.steps.isEmpty()) {
                    pushScreenInteractor.openScreen(
                        OnboardingStep.LESSON_DETAIL,
                        LessonDetailScreenData(
                            lessonItem = lessonItem,
                            courseId = steps,
                            topicId = count,
                            source = args.source,
                            progress = currentLessonPosition,
                            extraInfo = courseTitle
                        )
                    )
                } else {
                    pushScreenInteractor.openScreen(
                        OnboardingStep.NARRATIVE_DETAIL,
                        SolviNixScreenData(
                            "SolviNixScreenData",
                            lessonItem,
                            steps,
                            count,
                            args.source,
                            currentLessonPosition,
                            courseTitle
                        )
                    )
                }
            } else {
                // Lessons with an internal content id open no screen here; the view model's
                // coroutine receives the lesson with the same two ints.
                viewModel.doWork {
                    viewModel.handleInternalContentLessonsCoroutine(lessonItem, steps, count)
                }
            }
        }
    }

    override fun onLessonReset() {
        viewModel.doWork { viewModel.updateCourseCoroutine() }
    }

    override fun onLessonCompleteShown() {}

    override fun onProgressChanged(steps: Int, count: Int) {}

    override fun onResume() {
        super.onResume()
        // Shows the progress bar before the reload, because the booleanEvents observer maps true
        // to VISIBLE; this also runs on each return from a lesson screen.
        viewModel.booleanEvents.postValue(true)
        viewModel.doWork { viewModel.loadCourseCoroutine() }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Both components are force-unwrapped, so a missing AppGraph or ServiceProvider throws
        // NullPointerException here.
        val appGraph = getComponent(AppGraph::class.java)!!
        coursesInteractor = appGraph.coursesInteractor
        feedingSchedulePlanInteractor = appGraph.feedingScheduleResolver
        val serviceComponent = getComponent(ServiceProvider::class.java)!!
        prefs = serviceComponent.preferences
        courseDao = appGraph.database.courseDao()
        // Built after feedingSchedulePlanInteractor is assigned, because the helper takes it in
        // its constructor.
        internalLessonHelper = InternalLessonHelper(feedingSchedulePlanInteractor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores the requested class and casts whatever ScreenViewModelFactory
        // returns, so any other view model type throws ClassCastException when the provider first
        // creates it.
        val factory = ViewModelFactory { ScreenViewModelFactory(this, 2).get() as CourseDetailViewModel }
        val viewModelProvider = ViewModelProvider(this, factory)
        viewModel = viewModelProvider[CourseDetailViewModel::class]
        // Each emission installs a new layout manager and adapter instead of updating the existing
        // ones, so the saved state is what brings the scroll position back.
        viewModel.courseContainerLiveData.observe(viewLifecycleOwner) { container ->
            course = container
            // The lessons' list, with the counts that each lesson tap hands on.
            container?.let {
                viewBinding.lessons.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                viewBinding.lessons.adapter = app.adapter.LessonAdapter4(it.countOfCompleteLesson, it.countOfLesson, this, prefs, null).apply { updateItems(it.lessons) }
                // restoredState is not cleared, so every later emission restores the same position
                // until the next tap replaces it.
                viewModel.restoredState?.let { state -> viewBinding.lessons.layoutManager?.onRestoreInstanceState(state) }
            }
        }
        viewModel.subtitleLiveData.observe(viewLifecycleOwner) { subtitle ->
            viewBinding.courseTitle.text = subtitle
            viewBinding.tvTitleV2.text = subtitle
        }
        // Completing the course closes this screen.
        viewModel.completedEvent.observe(viewLifecycleOwner) {
            popScreenInteractor.popScreen()
        }
        viewModel.booleanEvents.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Any result event triggers a full reload of the course.
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            viewModel.doWork { viewModel.loadCourseCoroutine() }
        }

        // The old back icon and the redesigned close icon both pop the screen, so either layout
        // has a way back.
        viewBinding.ivBack.setOnClickListener {
            popScreenInteractor.popScreen()
        }
        viewBinding.ivCloseV2.setOnClickListener {
            popScreenInteractor.popScreen()
        }

        // The redesigned screen shows the centered toolbar instead of the title and back button
        val isV2 = isHomeRedesignV2()
        viewBinding.courseTitle.visibility = if (isV2) View.GONE else View.VISIBLE
        viewBinding.ivBack.visibility = if (isV2) View.GONE else View.VISIBLE
        viewBinding.newToolbarCentered.visibility = if (isV2) View.VISIBLE else View.GONE
    }
}
