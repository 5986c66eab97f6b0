/*
 * Shows the user's current course as a list of lessons and routes each lesson tap to a paywall, an
 * in-app content handler or one of three lesson detail screens. Dependencies are filled in by
 * injectDependencies, and the view model is created in onViewCreated; its LiveData streams drive
 * the title, close and navigation reactions. onResume reloads the course on every return to the
 * screen. Before it navigates away, the fragment stores the list's layout state in the view model,
 * which outlives the view. Lesson callbacks from LessonCompletionListener come back into this
 * fragment, which also tracks analytics for taps and course changes.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.challenges.MultiActionFunction1
import app.analytics.ResourceProvider
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.InternalLessonHelper
import app.interactors.CoursesInteractor
import app.interactors.ReferralInteractor
import app.lessondetail.LessonDetailScreenData
import app.lessondetails.LessonDetailsStepsScreenData
import app.listener.LessonCompletionListener
import app.listeners.BaseScreenFragment
import app.listeners.CourseCategoryClickAction
import app.listeners.CoursesAgeDialogClickListener
import app.listeners.CoursesVisibilityOrOfferAction
import app.listeners.CurrentCoursesViewModelFactory
import app.listeners.ScrollListenerRunnable
import app.listeners.TaggedFunction1
import app.solvinix.SolviNixScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall.FragmentClickListener
import app.paywall.ResultFunction
import app.paywall2.PurchaseScreenData
import app.binding.RecyclerListBinding
import app.referral.InsetsPaddingListener.saveLayoutState
import app.ui.holders.AgeDialogClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel.CourseViewModel
import app.viewmodel.HandleInternalContentLessonsCoroutine
import app.viewmodel.LoadCourseCoroutine2
import com.weldalio.android.R
import com.weldalio.android.databinding.CurrentCourseDetailsFragmentBinding
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import view.compat.PreDrawOnceListener

class CurrentCoursesDetailsFragment : BaseScreenFragment(R.layout.current_course_details_fragment),
    LessonCompletionListener {

    val viewBinding by viewBinding(CurrentCourseDetailsFragmentBinding::bind)

    val inviteLink = "https://join.app.example/and_other"

    lateinit var viewModel: CourseViewModel
    lateinit var coursesInteractor: CoursesInteractor
    lateinit var referralInteractor: ReferralInteractor
    lateinit var resourceProvider: ResourceProvider
    lateinit var adapter: InternalLessonHelper

    /**
     * Nullable course; while it is null, lesson taps send no click_lesson event and the detail
     * screens get a null course name.
     */
    var courseContainer: CourseContainer? = null


    override fun injectDependencies() {
        super.injectDependencies()

        // Both component lookups are asserted non-null, so a missing component fails here instead
        // of later at a lateinit access.
        val appGraph = getComponent(AppGraph::class.java)!!
        this.coursesInteractor = appGraph.coursesInteractor
        this.referralInteractor = appGraph.referralInteractor
        this.resourceProvider = getComponent(ServiceProvider::class.java)!!.resourceManager
        this.adapter = InternalLessonHelper(appGraph.feedingScheduleResolver)
    }

    /**
     * Picks the paywall by onboarding state: during the first onboarding the source is always
     * "onboarding" and the onboarding paywall opens, otherwise the regular paywall opens with the
     * tapping control as its source.
     */
    fun openPaywall(isUnlockCourseButton: Boolean) {
        if (prefs.isFirstOnboarding) {
            val purchaseScreenData = PurchaseScreenData(
                from = "onboarding"
            )

            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.ONBOARDING_PAYWALL,
                purchaseScreenData,
                animationType = AnimationType.SLIDE
            )
        } else {
            val source = if (isUnlockCourseButton) "unlockAllLessons" else "MyCourse"
            val purchaseScreenData = PurchaseScreenData(
                from = source
            )

            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.PAYWALL,
                purchaseScreenData,
                animationType = AnimationType.SLIDE
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the same CourseViewModel instance comes back
        // when the view is recreated.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(CurrentCoursesViewModelFactory(this))
        )[CourseViewModel::class.java]

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and is never called with a stale binding.
        viewModel.courseContainer.observe(viewLifecycleOwner) { TaggedFunction1(0, this)(it) }

        viewModel.booleanEvents.observe(viewLifecycleOwner) { CoursesVisibilityOrOfferAction(this, 0)(it) }

        viewModel.closeEvent.observe(viewLifecycleOwner) { MultiActionFunction1(2, this)(it) }

        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(CourseCategoryClickAction(this)))

        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer(ResultFunction(this, 1)))

        viewBinding.btnUnlock.setOnClickListener(FragmentClickListener(this, 1))

        viewBinding.tvNoThanks.setOnClickListener(AgeDialogClickListener(1, this))

        viewBinding.ivBack.setOnClickListener(CoursesAgeDialogClickListener(this, 0))

        // The unlock button and "no thanks" link appear only under the trial paywall flag; the
        // pre-draw listener runs once, after the button has been measured but before it is drawn.
        if (prefs.showTrialPaywall) {
            val binding = viewBinding
            binding.btnUnlock.visibility = View.VISIBLE
            binding.tvNoThanks.visibility = View.VISIBLE

            val btnUnlock = binding.btnUnlock
            PreDrawOnceListener.attach(
                btnUnlock,
                ScrollListenerRunnable(
                    btnUnlock, this,
                    RecyclerListBinding(binding.btnUnlock, binding.currentCourses, binding.ivBack, binding.statusView, binding.tvNoThanks)
                )
            )
        } else {
            // With the trial paywall off, both controls are GONE, so they take no layout space.
            val binding = viewBinding
            binding.btnUnlock.visibility = View.GONE
            binding.tvNoThanks.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is raised before the load starts, so observers react before the course data
        // arrives.
        viewModel.booleanEvents.value = true
        // The course loads on every resume, not just the first time, so progress made on other
        // screens shows up when the user comes back.
        viewModel.doWork { viewModel.LoadCourseCoroutine2() }

        // The referral flag is cleared before tracking, so each sent invite is counted only once,
        // even across later resumes.
        if (prefs.isReferralSent) {
            prefs.isReferralSent = false

            analytics.trackAction("click_referral_invite_sent")
        }
    }

    override fun onLessonReset() {

    }

    /**
     * Maps courseType to a section title. For example, 310 is in the games list, 6 and 7 give the
     * adult title, and an unlisted value such as 8 gives an empty title. Position 0 also logs a
     * change-course event.
     */
    override fun onProgressChanged(position: Int, courseType: Int) {
        if (position == 0) {
            analytics.trackAction("click_adult_changeCourse")
        }
        val strings = resourceProvider
        val title = viewModel.messageEvent

        // Section title for the selected course type
        when (courseType) {
            0 -> title.setValue(strings.getString(R.string.courses_puppy))
            6, 7 -> title.setValue(strings.getString(R.string.courses_adult))
            10, 110, 210, 310, 410, 510, 610, 710, 810, 910, 1010, 1110, 1210, 1310,
            1410, 1510, 1610, 1710, 1810, 1910, 2010, 2110, 2210, 2310, 2410, 2510, 2610, 2710 ->
                title.setValue(strings.getString(R.string.games))
            12, 112, 212, 312, 412, 512, 612, 712, 812, 912, 1012, 1112, 1212, 1312,
            1412, 1512, 1612, 1712, 1812, 1912, 2012, 2112, 2212, 2312, 2412, 2512, 2612, 2712 ->
                title.setValue(strings.getString(R.string.tricks_title))
            16, 17, 18, 20, 21, 32 -> title.setValue(strings.getString(R.string.courses_adult))
            22, 23, 24, 25, 26, 27, 28, 29, 30 -> title.setValue(strings.getString(R.string.courses_puppy))
            34, 36, 37, 38 -> title.setValue(strings.getString(R.string.courses_puppy))
            35, 39, 40, 41, 42 -> title.setValue(strings.getString(R.string.courses_adult))
            else -> title.setValue("")
        }
    }

    override fun onLessonProgressSaved(
        lessonItem: LessonItem,
        section: Int,
        position: Int,
        indexInDay: Int
    ) {
        // Saves the list layout state before any navigation below, since leaving the screen can
        // destroy the view.
        viewModel.savedState =
            viewBinding.currentCourses.saveLayoutState("newState")

        courseContainer?.let {
            val course = it.courseName
            // The content type is mapped by ordinal: 1 gives "exercise", 2 gives "video", and any
            // other ordinal, including 0, gives "article".
            val type = when (lessonItem.lessonContentType.ordinal) {
                1 -> "exercise"
                2 -> "video"
                else -> "article"
            }

            // lessonNumber is one-based: indexInDay 0 is reported as 1. A null lesson title is
            // sent as an empty id.
            analytics.trackEvent(
                "click_lesson",
                mapOf(
                    "source" to "MyCourse",
                    "type" to type,
                    "lessonNumber" to indexInDay + 1,
                    "duration" to lessonItem.lessonDurationMinutes,
                    "course" to course,
                    "id" to (lessonItem.lessonTitle ?: "")
                )
            )
        }

        val internalTypePayload = lessonItem.internalContentId
        // Only paid lessons without internal content are gated, and only while the trial paywall
        // flag is on; internal content lessons skip the paywall.
        if (!lessonItem.isFree && prefs.showTrialPaywall && internalTypePayload == null) {
            openPaywall(false)
        } else {
            // courseDay is the same one-based number used in analytics and is passed to every
            // detail screen.
            val courseDay = indexInDay + 1
            val courseName = courseContainer?.courseName

            // Branch order matters: internal content wins over lesson type, LESSON_STEPS wins over
            // the steps check, and only lessons that have steps reach the narrative screen.
            if (internalTypePayload != null) {
                viewModel.doWork {
                    viewModel.HandleInternalContentLessonsCoroutine(
                        lessonItem,
                        section,
                        position
                    )
                }
            } else if (lessonItem.lessonType == LessonType.LESSON_STEPS) {
                // Here section goes in as lessonIndex and position as courseId, unlike the detail
                // screen below, where section is courseId and position is topicId.
                val screenData = LessonDetailsStepsScreenData(
                    lessonItem = lessonItem,
                    lessonIndex = section,
                    courseId = position,
                    lessonNumber = courseDay,
                    courseName = courseName
                )

                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LESSON_DETAILS_STEPS, screenData)
            } else if (lessonItem.steps.isEmpty()) {
                // Lessons with no steps open the single-page detail screen with the "MyCourse"
                // source.
                val screenData = LessonDetailScreenData(
                    lessonItem = lessonItem,
                    courseId = section,
                    topicId = position,
                    source = "MyCourse",
                    progress = courseDay,
                    extraInfo = courseName
                )

                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LESSON_DETAIL, screenData)
            } else {
                val screenData = SolviNixScreenData(
                    "SolviNixScreenData",
                    lessonItem,
                    section,
                    position,
                    "MyCourse",
                    courseDay,
                    courseName
                )

                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.NARRATIVE_DETAIL, screenData)
            }
        }
    }

    /**
     * Emitting Unit on closeEvent wakes the close observer registered in onViewCreated.
     */
    override fun onLessonCompleteShown() {
        viewModel.closeEvent.value = Unit
    }

    /**
     * As with lesson taps, the layout state is stored before the screen is replaced.
     */
    override fun onLessonRetry() {
        viewModel.savedState =
            viewBinding.currentCourses.saveLayoutState("newState")

        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WELCOME)
    }

    override fun onLessonNext() {
        viewModel.savedState =
            viewBinding.currentCourses.saveLayoutState("newState")

        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.VPN)
    }

    /**
     * Unlike retry and next, the error path opens its screen without saving the list layout state.
     */
    override fun onLessonError() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
    }

}
