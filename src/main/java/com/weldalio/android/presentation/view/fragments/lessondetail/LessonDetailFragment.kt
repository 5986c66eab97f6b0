/*
 * Shows one lesson's content list and sends the user's actions on it to analytics, the view model
 * or the screen navigator. injectDependencies fills the lateinit services, which onViewCreated
 * needs to build the view model from the screen data. onViewCreated then picks one of three
 * toolbar layouts and subscribes to view-model events that open dialogs, review prompts or other
 * screens. Each content-list emission replaces the adapter and restores a list position that was
 * saved before leaving for another screen. The LessonContentListener callbacks save that list
 * state, track events and push screens; the video callback stores a position that the
 * activity-result handler later reads to resume playback.
 */
package com.weldalio.android.presentation.view.fragments.lessondetail

import app.adapter.ContentAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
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
import app.lessondetail.InProgressClickCoroutine
import app.lessondetail.NotInProgressClickCoroutine
import app.listener.LessonContentListener
import app.listeners.BaseScreenFragment
import app.listeners.HealthCareScreenData
import app.solvinix.SolviNixScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.referral.InsetsPaddingListener.saveLayoutState
import app.lessondetail.BadgeDialogHandler
import app.lessondetail.CourseLessonToggleHandler
import app.lessondetail.FragmentResultHandler
import app.lessondetail.LessonDetailCallback
import app.lessondetail.ProductTypeHandler
import com.weldalio.android.models.domain.CourseLessonStatus
import app.analytics.EventListener
import app.analytics.NetworkMonitor

/**
 * The fragment passes itself to ContentAdapter, so the listener callbacks below run when rows in
 * the list are tapped or played.
 */
class LessonDetailFragment : BaseScreenFragment(R.layout.lesson_detail_fragment),
    LessonContentListener {

    val viewBinding by viewBinding(LessonDetailFragmentBinding::bind)

    /**
     * The cast is lazy, so it runs on first access, after the screen data exists; if the screen
     * data is another type, that access throws ClassCastException.
     */
    val lessonArgs by lazy { getScreenData() as LessonDetailScreenData }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if they are read before
     * injectDependencies (or, for viewModel, onViewCreated) has set them.
     */
    lateinit var viewModel: LessonDetailViewModel

    lateinit var coordinator: CoursesInteractor

    lateinit var mediaController: LessonDao

    lateinit var appNavigator: EventListener

    lateinit var connectionUtils: NetworkMonitor

    /**
     * Holds the adapter built by the latest contentItems emission. It is null before the first
     * emission, so the ?. calls on it do nothing until then.
     */
    var pendingLink: ContentAdapter? = null

    /**
     * AndroidX requires registerForActivityResult to run before the fragment is created, and a
     * property initializer meets that rule.
     */
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The player hands the item back with its position; the list resumes it where it was.
        result.data?.getParcelableExtra<VideoContentItem>(VideoFullScreenActivity.INTENT_KEY_CONTENT)?.let {
            // lastPosition was written by onVideoClicked just before launch. The view model
            // outlives the fragment's view, so the value is still there when the result arrives.
            pendingLink?.setVideoPlaying(it, viewModel.lastPosition)
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if the host cannot supply the component, so injection
        // fails at once rather than later.
        val applicationComponent = getComponent(ServiceProvider::class.java)!!
        connectionUtils = applicationComponent.connectivityChecker
        val component = getComponent(AppGraph::class.java)!!
        coordinator = component.coursesInteractor

        mediaController = component.database.lessonDao()

        // The cast ties this fragment to MainActivity; hosting it in any other activity throws
        // ClassCastException here.
        appNavigator = (requireActivity() as MainActivity).activityComponent.eventListenerProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider asks the factory only when no LessonDetailViewModel is stored for this
        // fragment yet. After a view is recreated, the existing instance, built with the original
        // arguments, is reused.
        val viewModelFactory = ViewModelFactory({
            LessonDetailViewModel(
                lessonArgs,
                coordinator,
                lessonDao = mediaController,
                language = getString(R.string.language),
                analytics = analytics,
                prefs = prefs
            )
        }, ViewModelConsumer())
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider[LessonDetailViewModel::class.java]

        // A lesson with a badge is tracked as a trick screen keyed by its content id; every other
        // lesson is tracked with the course parameters.
        if (viewModel.lesson.badge != null) {
            analytics.trackEvent(
                "screen_trick",
                mapOf("trick" to lessonArgs.lessonItem.lessonContentId)
            )
        } else {
            analytics.trackEvent("screen_lesson", viewModel.buildCourseParams())
        }

        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
        }

        val args = lessonArgs

        val isV2 = isHomeRedesignV2()
        // Null and "" both count as no extra info, so V2 with an empty extraInfo falls through to
        // the centered toolbar.
        val hasExtra = !args.extraInfo.isNullOrEmpty()

        // Each branch sets every toolbar view to a definite visibility, so the layout does not
        // depend on the XML defaults. V2 with extra info shows the course title plus lesson title,
        // V2 alone shows the centered title, and the old layout shows the back arrow and title.
        when {
            isV2 && hasExtra -> {
                viewBinding.newToolbarCentered.visibility = View.GONE
                viewBinding.ivBack.visibility = View.GONE
                viewBinding.lessonTitle.visibility = View.GONE

                viewBinding.newToolbar.visibility = View.VISIBLE
                viewBinding.courseTitle.text = args.extraInfo
                viewBinding.lessonNumber.text = args.lessonItem.lessonTitle
                viewBinding.ivClose.setOnClickListener { popScreenInteractor.popScreen() }
            }

            isV2 -> {
                viewBinding.newToolbar.visibility = View.GONE
                viewBinding.ivBack.visibility = View.GONE
                viewBinding.lessonTitle.visibility = View.GONE

                viewBinding.title.text = args.lessonItem.lessonTitle

                viewBinding.ivCloseV2.setOnClickListener {
                    popScreenInteractor.popScreen()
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

        // The premium flag and the network state are read once, when the adapter is built, so
        // later changes show up only on the next emission.
        viewModel.contentItems.observe(viewLifecycleOwner) { items ->
            pendingLink = ContentAdapter(
                items,
                this@LessonDetailFragment,
                viewLifecycleOwner,
                !prefs.isFreeUser(),
                connectionUtils.isNetworkAvailable(),
                viewModel.lesson.courseLessonStatus,
                connectionUtils,
                courseClickListener = CourseLessonToggleHandler(this@LessonDetailFragment)
            )
            viewBinding.lessonContent.adapter = pendingLink
            // The saved state is applied after the new adapter is attached, so the layout manager
            // can scroll to a position that now exists.
            viewModel.savedListState?.let {
                viewBinding.lessonContent.layoutManager?.onRestoreInstanceState(it)
            }
        }

        // The handler objects receive the fragment so they can open dialogs and screens from it.
        viewModel.navigationEvents.observe(viewLifecycleOwner, BadgeDialogHandler(this)::invoke)

        viewModel.showFirstLessonEvent.observe(viewLifecycleOwner) {
            // Each dialog is shown on childFragmentManager with its class name as the tag, so it
            // is tied to this fragment's lifecycle.
            val fragment = SuccessDialogFragment.newInstance()
            fragment.show(childFragmentManager, SuccessDialogFragment::class.java.simpleName)
        }
        viewModel.showLessonsMilestoneEvent.observe(viewLifecycleOwner) {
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
            appNavigator.requestReview(LessonDetailCallback(this))
        }

        viewModel.showCourseCompleteEvent.observe(viewLifecycleOwner) {
            val fragment = CourseCompleteDialogFragment.newInstance()
            fragment.show(childFragmentManager, CourseCompleteDialogFragment::class.java.simpleName)
        }

        viewModel.showCourseEvent.observe(viewLifecycleOwner, FragmentResultHandler(this, 0)::invoke)

        // With home redesign V2 the screen closes. Otherwise the nav back stack is
        // popped first, and the lesson-button step is then either replaced or queued as the next
        // step, depending on isNewLessonBadge.
        viewModel.showLessonEvent.observe(viewLifecycleOwner) { showLessonEvent ->
            if (isHomeRedesignV2()) {
                popScreenInteractor.popScreen()
            } else {
                findNavController().popBackStack()
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.LESSON_BUTTON,
                    LessonDetailScreenData(
                        lessonItem = showLessonEvent,
                        courseId = lessonArgs.courseId,
                        topicId = lessonArgs.topicId,
                        source = lessonArgs.source,
                    )
                )
            }
        }

        viewModel.showProductEvent.observe(viewLifecycleOwner, ProductTypeHandler(this)::invoke)

        viewBinding.ivBack.setOnClickListener {
            // popBackStack returns false when the nav graph has nothing to pop. The navigator then
            // closes the screen instead.
            if (findNavController().popBackStack().not()) {
                popScreenInteractor.popScreen()
            }
        }

        // Retry rechecks the network, hides the error icon only when online, and rebinds all rows
        // of the current adapter.
        viewBinding.internetError.retryButton.setOnClickListener {
            viewBinding.internetError.icon.visibility =
                if (connectionUtils.isNetworkAvailable()) View.GONE else View.VISIBLE
            pendingLink?.notifyDataSetChanged()
        }
    }

    /**
     * Logs a skip event before marking the lesson complete through the same view-model call that
     * onContentExpanded uses.
     */
    override fun onContentLoaded() {
        analytics.trackEvent(
            "click_skipLesson",
            viewModel.buildCourseParams()
        )

        viewModel.onCompleteClick()
    }

    override fun onContentExpanded() {
        viewModel.onCompleteClick()
    }

    override fun onContentScrolled() {}

    /**
     * Picks the handler from the current status: IN_PROGRESS calls onNotInProgressClick, and any
     * other status calls onInProgressClick.
     */
    override fun onContentRetried() {
        if (viewModel.lesson.courseLessonStatus == CourseLessonStatus.IN_PROGRESS) {
            onNotInProgressClick()
        } else {
            onInProgressClick()
        }
    }

    override fun onLinkClicked(linkItem: LinkContentItem) {
        val link = linkItem.link
        // The list position is saved before any branch runs, so the contentItems observer can
        // restore it when the user comes back.
        viewModel.savedListState = viewBinding.lessonContent.saveLayoutState("newState")
        // The checks run in order on substrings. A link that contains both "play.google" and
        // "health" opens the store, and a link with neither and no problemItem does nothing after
        // the state is saved.
        if (link.contains("play.google")) {
            analytics.trackEvent("click_puppy1_leaveReview", viewModel.buildCourseParams())
            AppLauncher.openPlayStore(requireContext(), requireContext().packageName)
        } else if (link.contains("health")) {
            val courseKey = AppUtils.getCourseKey(lessonArgs.lessonItem.courseId)
            analytics.trackEvent("click_lesson_healthCare", mapOf("course" to courseKey))
            pushScreenInteractor.openScreenWithAnimation(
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
                    // The header is compared with a localized string, so the tips or transcript
                    // event choice follows the device language.
                    val isTips = problemItem.header == getString(R.string.tips_and_faq)
                    analytics.trackAction(if (isTips) "click_lesson_tips" else "click_lesson_trascript")
                }
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.ARTICLE,
                    ArticleScreenData(
                        articleDetail = problemItem
                    )
                )
            }
        }
    }

    fun onNotInProgressClick() {
        // Both handlers hand their work to viewModel.doWork, which receives the coroutine object
        // built around the view model.
        viewModel.doWork { NotInProgressClickCoroutine(viewModel).run() }
    }

    fun onInProgressClick() {
        // Course id 13 is logged under a different event name; the view-model work after it is the
        // same.
        if (lessonArgs.lessonItem.courseId == 13) {
            analytics.trackEvent("event_skill_inProgress", viewModel.buildCourseParams())
        } else {
            analytics.trackEvent("click_lesson_in_progress", viewModel.buildCourseParams())
        }
        viewModel.doWork { InProgressClickCoroutine(viewModel).run() }
    }

    override fun onVideoClicked(contentItem: VideoContentItem, position: Int) {
        // The position is stored before launch because the result callback has only the returned
        // item and needs the list position to resume it.
        viewModel.lastPosition = position
        val intent =
            VideoFullScreenActivity.IntentBuilder.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onForumClicked(forumItem: ForumLessonContentItem) {
        val lesson = forumItem.lessonItem
        viewModel.savedListState = viewBinding.lessonContent.saveLayoutState("newState")
        if (lesson != null) {
            analytics.trackEvent("click_learnSteps", viewModel.buildCourseParams())
            // Free lessons always open. Paid lessons open only outside home redesign V2; under V2
            // they go to the paywall instead. For example, a paid narrative lesson under V2 leads
            // to onPurchaseRequested.
            if (lesson.isFree || isHomeRedesignV2().not()) {
                if (lesson.lessonType == LessonType.NARRATIVE) {
                    // The narrative screen receives courseId as lessonNumber and topicId as
                    // duration from this screen's arguments.
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.NARRATIVE_DETAIL,
                        SolviNixScreenData(
                            lessonItem = lesson,
                            lessonNumber = lessonArgs.courseId,
                            duration = lessonArgs.topicId,
                            source = lessonArgs.source
                        )
                    )
                } else {
                    pushScreenInteractor.openScreenWithAnimation(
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
                onPurchaseRequested()
            }
        } else {
            // A forum row without a lesson only logs the click and does not navigate.
            analytics.trackEvent("click_lesson_forum", viewModel.buildCourseParams())
        }
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
        viewModel.savedListState = viewBinding.lessonContent.saveLayoutState("newState")
        // A nested lesson belongs to no course, so it gets lesson index 0 and count -1 (never a
        // course's last lesson); the current screen's source is carried over.
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.LESSON_DETAIL,
            LessonDetailScreenData(
                lessonItem = lessonItem,
                courseId = 0,
                topicId = -1,
                source = lessonArgs.source,
            )
        )
    }

    override fun onContentPlayed() {}

    override fun onPurchaseRequested() {
        // The paywall opens with a slide animation and receives this screen's source as its "from"
        // value.
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.PAYWALL,
            PurchaseScreenData(
                from = lessonArgs.source
            ),
            animationType = AnimationType.SLIDE
        )
    }

    override fun onContentPaused() {
        // The network icon is updated only in the old layout or for free lessons, and the
        // no-internet event is logged only when offline. The play click is logged in every case.
        if (isHomeRedesignV2().not() || lessonArgs.lessonItem.isFree) {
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
