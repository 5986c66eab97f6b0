package com.weldalio.android.presentation.view.fragments.lessondetail

import app.adapter.ContentAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.article.ArticleScreenData
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.LessonDetailFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.data.dao.LessonDao
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppLauncher
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import app.lessondetail.LessonDetailScreenData
import app.lessondetail.LessonDetailViewModel
import app.lessondetail.ViewModelConsumer
import app.listener.LessonContentListener
import app.listeners.BaseScreenFragment
import app.listeners.HealthCareScreenData
import app.solvinix.SolviNixScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.referral.InsetsPaddingListener
import app.analytics.EventListener
import app.analytics.NetworkMonitor

class LessonDetailFragment : BaseScreenFragment(R.layout.lesson_detail_fragment),
    LessonContentListener {

    private val viewBinding by viewBinding(LessonDetailFragmentBinding::bind)

    private val lessonArgs by arg<LessonDetailScreenData>()

    lateinit var viewModel: LessonDetailViewModel

    lateinit var coordinator: CoursesInteractor

    lateinit var mediaController: LessonDao

    lateinit var appNavigator: EventListener

    lateinit var connectionUtils: NetworkMonitor

    var pendingLink: ContentAdapter? = null

    /**
     * Registered as a property so the launcher exists before the fragment is created. Results
     * arrive once the fragment is started, after onViewCreated has set viewModel.
     */
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onVideoResult(result)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        val applicationComponent = getComponent<ServiceProvider>()
        connectionUtils = applicationComponent.resourceManager
        val component = getComponent<AppGraph>()
        coordinator = component.coursesInteractor

        component.initialize()
        mediaController = component.dataComponent().lessonDao()

        // Casts the host to MainActivity. Any other host activity throws ClassCastException.
        appNavigator = (requireActivity() as MainActivity).component().eventTracker.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory lambda runs only when this fragment has no stored LessonDetailViewModel.
        // After a configuration change the existing instance is returned, keeping the lessonArgs
        // and dependencies it was built with. The lambda reads the lateinit fields, so
        // injectDependencies must have run first.
        val viewModelFactory = ViewModelFactory({
            LessonDetailViewModel(
                lessonArgs,
                coordinator,
                networkMonitor = connectionUtils,
                mediaController = mediaController,
                preferences = preferences
            )
        }, ViewModelConsumer())
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider[LessonDetailViewModel::class.java]

        // A lesson with a badge is tracked as a trick, keyed by its content id. All others are
        // tracked as a lesson with the course parameters.
        if (viewModel.lesson.badge != null) {
            analytics.trackEvent(
                "screen_trick",
                mapOf("trick" to lessonArgs.lessonItem.lessonContentId)
            )
        } else {
            analytics.trackEvent("screen_lesson", viewModel.buildCourseParams())
        }

        if (isOnboardingFlow) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        val args = lessonArgs

        val isV2 = isOnboardingFlow
        val hasExtra = !args.extraInfo.isNullOrEmpty()

        // Order matters here: the isV2 && hasExtra case must come before the plain isV2 case. Each
        // branch hides the toolbar variants it does not use.
        when {
            isV2 && hasExtra -> {
                viewBinding.newToolbarCentered.visibility = View.GONE
                viewBinding.ivBack.visibility = View.GONE
                viewBinding.lessonTitle.visibility = View.GONE

                viewBinding.newToolbar.visibility = View.VISIBLE
                viewBinding.courseTitle.text = args.extraInfo
                viewBinding.lessonNumber.text = args.lessonItem.lessonTitle
                viewBinding.ivClose.setOnClickListener { router.exit() }
            }

            isV2 -> {
                viewBinding.newToolbar.visibility = View.GONE
                viewBinding.ivBack.visibility = View.GONE
                viewBinding.lessonTitle.visibility = View.GONE

                viewBinding.title.text = args.lessonItem.lessonTitle

                viewBinding.ivCloseV2.setOnClickListener {
                    router.exit()
                }
                viewBinding.newToolbarCentered.visibility = View.VISIBLE
            }

            else -> {
                viewBinding.newToolbarCentered.visibility = View.GONE

                viewBinding.newToolbar.visibility = View.GONE
                viewBinding.ivBack.visibility = View.VISIBLE
                viewBinding.lessonTitle.visibility = View.VISIBLE

                viewBinding.lessonTitle.text = args.lessonItem.lessonTitle
            }
        }

        // Items are handed to the adapter before the list state is restored, so the layout manager
        // has rows to scroll to. The "newState" key must match the one used in saveLayoutState.
        // savedListState is not cleared, so every later items update restores it again.
        viewModel.contentItems.observe(viewLifecycleOwner) { items ->
            (viewBinding.lessonContent.adapter as ContentAdapter).updateItems(
                items,
                this@LessonDetailFragment
            )
            viewModel.savedListState?.let {
                InsetsPaddingListener.restoreLayoutState(
                    viewBinding.lessonContent,
                    it,
                    "newState"
                )
            }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigationEvent ->
            val event = navigationEvent ?: return@observe
            AppLauncher.openEmailClient(
                requireContext(),
                event.emailSubject,
                event.supportEmail
            )
        }

        viewModel.showFirstLessonEvent.observe(viewLifecycleOwner) {
            val fragment = SuccessDialogFragment.newInstance()
            fragment.show(childFragmentManager, SuccessDialogFragment::class.java.simpleName)
        }
        viewModel.showProgressEvent.observe(viewLifecycleOwner) {
            val fragment = ProgressDialogFragment.newInstance()
            fragment.show(
                childFragmentManager,
                ProgressDialogFragment::class.java.simpleName
            )
        }

        viewModel.showTrickCongratsEvent.observe(viewLifecycleOwner) {
            val fragment = TrickCongratulationFragment.newInstance()
            fragment.show(
                childFragmentManager,
                TrickCongratulationFragment::class.java.simpleName
            )
        }

        viewModel.showRateUsEvent.observe(viewLifecycleOwner) {
            viewModel.showRateUsDialog(requireActivity())
        }

        viewModel.showCourseCompleteEvent.observe(viewLifecycleOwner) { courseCompleteEvent ->
            CourseCompleteDialogFragment.show(
                bundleOf(
                    "course_complete_key" to CourseCompleteScreenData(courseCompleteEvent)
                ),
                childFragmentManager,
            )
        }

        // The fragment result is set before popping, so the previous destination receives it under
        // "return_key" when it resumes.
        viewModel.showCourseEvent.observe(viewLifecycleOwner) { courseCompleteEvent ->
            setFragmentResult(
                "return_key",
                bundleOf(
                    "return_key" to ChallengeCompleteScreenData(courseCompleteEvent.productId)
                )
            )
            findNavController().popBackStack()
        }

        // With home redesign V2 the router closes the screen. Otherwise the nav back stack is
        // popped first, and the lesson-button step is then either replaced or queued as the next
        // step, depending on isNewLessonBadge.
        viewModel.showLessonEvent.observe(viewLifecycleOwner) { showLessonEvent ->
            if (preferences.isHomeRedesignV2) {
                router.exit()
            } else {
                findNavController().popBackStack()
                if (preferences.isNewLessonBadge) {
                    router.replaceScreen(
                        OnboardingStep.LESSON_BUTTON,
                        LessonBadgeScreenData(showLessonEvent)
                    )
                } else {
                    router.updateNext(
                        OnboardingStep.LESSON_BUTTON,
                        LessonBadgeScreenData(showLessonEvent)
                    )
                }
            }
        }

        viewModel.showProductEvent.observe(viewLifecycleOwner) {
            val newProductScreenData = NewUserProductScreenData(it)
            val fragment =
                NewUserProductDialogFragment.newInstance(newProductScreenData)
            fragment.show(
                childFragmentManager,
                NewUserProductDialogFragment::class.java.simpleName
            )
        }

        viewBinding.ivBack.setOnClickListener {
            // popBackStack returns false when the nav graph has nothing to pop. The router then
            // closes the screen instead.
            if (findNavController().popBackStack().not()) {
                router.exit()
            }
        }

        // Pending adapter requests and failed-item markers are cleared before the view model
        // reloads, so the retry starts from an empty failure state.
        viewBinding.internetError.retryButton.setOnClickListener {
            (viewBinding.lessonContent.adapter as ContentAdapter).flushRequests()
            (viewBinding.lessonContent.adapter as ContentAdapter).setFailedItems(null)
            viewModel.onInternetActivated()
        }
    }

    override fun onSkipLessonClick() {
        analytics.trackEvent(
            "click_skipLesson",
            viewModel.buildCourseParams()
        )

        viewModel.completeLesson()
    }

    override fun onVideoEnded() {
        viewModel.completeLesson()
    }

    override fun onLinkClick(linkItem: LinkContentItem) {
        val link = linkItem.link
        // The scroll position is saved before navigating away, so returning to this screen
        // restores it in the contentItems observer.
        viewModel.savedListState = InsetsPaddingListener.saveLayoutState(
            viewBinding.lessonContent,
            "newState"
        )
        // Matching is by substring and checked in order. A link containing both "play.google" and
        // "health" opens the Play Store. Other links with no problemItem do nothing.
        if (link.contains("play.google")) {
            analytics.trackEvent("click_puppy1_leaveReview", viewModel.buildCourseParams())
            AppLauncher.openPlayStore(requireContext(), requireContext().packageName)
        } else if (link.contains("health")) {
            val courseKey = AppUtils.getCourseKey(lessonArgs.lessonItem.courseId)
            analytics.trackEvent("click_lesson_healthCare", mapOf("course" to courseKey))
            router.navigateTo(
                OnboardingStep.HEALTH_CARE_LIST,
                HealthCareScreenData(from = "lesson")
            )
        } else {
            val problemItem = linkItem.problemItem
            if (problemItem != null) {
                if (problemItem.picture?.isNotEmpty() == true) {
                    analytics.trackEvent(
                        "click_lesson_problemFAQ",
                        viewModel.buildCourseParams()
                    )
                } else {
                    // The header is compared with the localized string. The event name therefore
                    // depends on the header text matching the current locale's tips_and_faq.
                    val isTips = problemItem.header == getString(R.string.tips_and_faq)
                    analytics.trackAction(if (isTips) "click_lesson_tips" else "click_lesson_trascript")
                }
                router.navigateTo(
                    OnboardingStep.ARTICLE,
                    ArticleScreenData(
                        problemItem
                    )
                )
            }
        }
    }

    override fun onNotInProgressClick() {
        viewModel.markNotInProgress()
    }

    override fun onInProgressClick() {
        // Course 13 logs a different event name; markInProgress runs either way.
        if (lessonArgs.lessonItem.courseId == 13) {
            analytics.trackEvent("event_skill_inProgress", viewModel.buildCourseParams())
        } else {
            analytics.trackEvent("click_lesson_in_progress", viewModel.buildCourseParams())
        }
        viewModel.markInProgress()
    }

    override fun onVideoClick(contentItem: VideoContentItem, position: Int) {
        // Stored before launching the player so the result handler knows which list position the
        // video came from.
        viewModel.lastPosition = position
        val intent =
            VideoFullScreenActivity.IntentBuilder.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onForumClick(forumItem: ForumLessonContentItem) {
        val lesson = forumItem.lessonItem
        viewModel.savedListState = InsetsPaddingListener.saveLayoutState(
            viewBinding.lessonContent,
            "newState"
        )
        if (lesson != null) {
            analytics.trackEvent("click_learnSteps", viewModel.buildCourseParams())
            // Free lessons, or any lesson when redesign V2 is off, open directly. A paid lesson
            // under redesign V2 goes to the paywall instead.
            if (lesson.isFree || preferences.isHomeRedesignV2.not()) {
                if (lesson.lessonType == LessonType.NARRATIVE) {
                    // The current screen's courseId, topicId and source are passed into
                    // lessonNumber, duration and startStep.
                    router.navigateTo(
                        OnboardingStep.NARRATIVE_DETAIL,
                        SolviNixScreenData(
                            lessonItem = lesson,
                            lessonNumber = lessonArgs.courseId,
                            duration = lessonArgs.topicId,
                            startStep = lessonArgs.source
                        )
                    )
                } else {
                    router.navigateTo(
                        OnboardingStep.LESSON_DETAIL,
                        LessonDetailScreenData(
                            lessonItem = lesson,
                            courseId = lessonArgs.courseId,
                            topicId = lessonArgs.topicId,
                            source = lessonArgs.source,
                        )
                    )
                }
            } else {
                onContentPlayed()
            }
        } else {
            analytics.trackEvent("click_lesson_forum", viewModel.buildCourseParams())
        }
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
        viewModel.savedListState = InsetsPaddingListener.saveLayoutState(
            viewBinding.lessonContent,
            "newState"
        )
        // The current screen's arguments are not carried over. The opened lesson always gets
        // courseId 0, topicId -1 and source "Testing".
        router.navigateTo(
            OnboardingStep.LESSON_DETAIL,
            LessonDetailScreenData(
                lessonItem = lessonItem,
                courseId = 0,
                topicId = -1,
                source = "Testing",
            )
        )
    }

    override fun onContentPlayed() {
        // The paywall is keyed by this screen's source and opens with a slide animation.
        router.navigateTo(
            OnboardingStep.PAYWALL,
            PurchaseScreenData(
                key = lessonArgs.source
            ),
            animationType = AnimationType.SLIDE
        )
    }

    override fun onVideoPlayed() {
        // Connectivity is checked only for free lessons or when redesign V2 is off. The
        // no-internet icon is shown or hidden to match. click_play is tracked in every case.
        if (preferences.isHomeRedesignV2.not() || lessonArgs.lessonItem.isFree) {
            val isInternetAvailable = connectionUtils.isNetworkAvailable()
            viewBinding.internetError.icon.visibility =
                if (isInternetAvailable) View.GONE else View.VISIBLE
            if (!isInternetAvailable) {
                analytics.trackAction("popup_nointernet")
            }
        }
        analytics.trackEvent(
            "click_play",
            viewModel.buildCourseParams()
        )
    }
}
