/*
 * Runs one lesson as a scrolling list of narrative steps, with SolviNixViewModel owning the list
 * and posting events. The base screen calls injectDependencies first, which fills the lateinit
 * services that createViewModel later reads. onViewCreated then gets the view model, sets up
 * observers and builds the list and scroller. Observers turn events into list updates, smooth
 * scrolls, step removal on back, video launches, the rate-us prompt, closing the screen and
 * analytics. Full-screen video results go back through videoLauncher to the view model.
 */
package com.weldalio.android.presentation.view.fragments.solvinix

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.EventAction
import app.helpers.RateUsUtils
import app.solvinix.showSolviNixCompleted
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.BuildConfig
import com.weldalio.android.R
import com.weldalio.android.databinding.SolviNixFragmentBinding
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.adapter.NarrativeStepAdapter
import app.binding.CloseDescriptionBinding
import app.binding.OnboardingOptionsBinding
import app.quizzes.QuizzesNarrativeUpdater
import app.listener.VideoContentListener
import app.listeners.BaseScreenFragment
import app.solvinix.SolviNixViewModel
import app.solvinix.SolviNixScreenData
import app.solvinix.ViewModelInitConsumer
import app.data.dao.LessonDao
import app.base.ViewModelFactory
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.interactors.CoursesInteractor
import galteren.BaseMainActivity

/**
 * The fragment is also the third argument of NarrativeStepAdapter, so the onVideo callbacks below
 * are the ones it gets as a VideoContentListener.
 */
class SolviNixFragment : BaseScreenFragment(R.layout.narrative_detail_fragment), VideoContentListener {

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created; the result is passed straight to the view model.
     */
    private val videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onVideoResult(result)
    }

    val binding by viewBinding(SolviNixFragmentBinding::bind)
    /**
     * Cast on first use; a screen opened with any other screen-data type throws ClassCastException
     * here.
     */
    private val screenData by lazy { getScreenData() as SolviNixScreenData }
    lateinit var viewModel: SolviNixViewModel

    private lateinit var coursesInteractor: CoursesInteractor
    private lateinit var connectionUtils: NetworkMonitor
    private lateinit var lessonDao: LessonDao
    private lateinit var analyticsTracker: AnalyticsTracker
    /** The activity graph's review flow (its EventListener), which the rate-us popup runs through. */
    val reviewResolver get() = (requireActivity() as MainActivity).activityComponent.reviewResolverProvider.get()

    private var adapter: NarrativeStepAdapter? = null
    /** The list, its scroller and the answer controls under the names the answers' updater and click listeners read. */
    val stepAdapter get() = adapter
    /**
     * Reading this before onViewCreated has assigned smoothScroller throws
     * UninitializedPropertyAccessException.
     */
    val linearSmoothScroller: LinearSmoothScroller get() = smoothScroller
    /**
     * Builds a new wrapper around the current binding's views on every read.
     */
    val optionsBinding get() = with(binding) {
        OnboardingOptionsBinding(
            btnAction, btnLeft, btnSecondary, btnRight, content,
            CloseDescriptionBinding(internetError.root, internetError.close, internetError.title),
            ivBack, rgOptions, optionsContainer, twoButtonsLayout
        )
    }
    private var isNetworkChecked: Boolean = false

    override fun injectDependencies() {
        super.injectDependencies()
        // The `!!` fails with a NullPointerException if the screen has no such component.
        connectionUtils = (getComponent(ServiceProvider::class.java))!!.connectivityChecker
        val appGraph = getComponent(AppGraph::class.java)!!
        coursesInteractor = appGraph.coursesInteractor
        lessonDao = appGraph.database.lessonDao()
        // The tracker that the base screen injected from the graph.
        analyticsTracker = analytics
    }

    override fun onVideoCompleted() {
        // the connection is checked only once per fragment
        if (!isNetworkChecked) {
            val networkConnection = connectionUtils.isNetworkAvailable()
            // The error banner is shown when there is no network and hidden otherwise; its close
            // button pops the screen.
            binding.internetError.root.isVisible = networkConnection.not()
            isNetworkChecked = true
            if (networkConnection.not()) {
                analytics.trackAction("popup_nointernet")
            }
        }
    }

    override fun onVideoProgress(contentItem: VideoContentItem, position: Int) {
        // The position is stored on the view model before the launch; the result later reaches
        // onVideoResult through videoLauncher.
        viewModel.position = position
        VideoFullScreenActivity.createIntent(requireContext(), contentItem)
        .apply {
            videoLauncher.launch(this)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider scoped to this fragment calls the factory only when no
        // SolviNixViewModel exists yet. Later view creations reuse that instance, so
        // createViewModel runs at most once per fragment scope.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({ createViewModel() }, ViewModelInitConsumer())
        )[SolviNixViewModel::class.java]
        // test lessons are not reported as a screen
        if (screenData.source != "Testing")
        // With no braces, only this call depends on the source check.
        analytics.trackScreen("screen_lesson", viewModel.buildEventParams())

        // The adapter is bound to this view's lifecycle owner, so it is built for each view and
        // released in onDestroyView.
        if (adapter == null) {
            adapter = NarrativeStepAdapter(
                viewLifecycleOwner,
                connectionUtils,
                this
            )
        }
        // The observers are added before the adapter is set on the list. LiveData delivers only
        // once the view lifecycle is started, so handleSteps still sees the adapter.
        setupObservers()
        with(binding) {
            content.layoutManager = LinearLayoutManager(context)
            content.setHasFixedSize(true)
            content.adapter = adapter
            ivBack.setOnClickListener {
                viewModel.onBackClick()
            }
            internetError.close.setOnClickListener {
                handleDismiss()
            }
        }
        // Each new view gets its own scroller. handleScroll and handleBackClick rely on it
        // existing, which holds once this line has run.
        smoothScroller = SpeedSmoothScroller(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    private fun createViewModel(): SolviNixViewModel {
        // The language string comes from this fragment's resources, so it follows the device
        // locale.
        return SolviNixViewModel(screenData, coursesInteractor, lessonDao, getString(R.string.language), analyticsTracker, prefs)
    }

    private fun setupObservers() {
        viewModel.completedEvent.observe(viewLifecycleOwner, {
            handleCompleteAction()
        })

        viewModel.rateUsEvent.observe(viewLifecycleOwner, {
            handleRateUs()
        })

        viewModel.steps.observe(viewLifecycleOwner, {
            handleSteps(it)
        })

        viewModel.backEvent.observe(viewLifecycleOwner, {
            handleBackClick()
        })

        viewModel.openVideoEvent.observe(viewLifecycleOwner, {
            handleOpenVideo(it)
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, {
            handleDismiss()
        })

        viewModel.selectedStepEvent.observe(viewLifecycleOwner, {
            // The step just answered (the one before the newly shown step) is placed in view.
            viewModel.steps.value?.let { steps -> steps.getOrNull(steps.lastIndex - 1) }?.let(::handleSelectedStep)
            // The shown step takes its answers (the buttons or options of its narrative type)
            QuizzesNarrativeUpdater(2, this).invoke(it)
        })

        viewModel.scrollEvent.observe(viewLifecycleOwner, {
            handleScroll(it)
        })

        // The last answer's branches (NextStepClickListener) start the lesson's save (complete(true)) and post these;
        // once that save is done, the lesson ends as completedEvent ends it (complete(false) on the completed lesson
        // saves nothing again and posts it).
        listOf(viewModel.firstStepEvent, viewModel.thirdStepEvent, viewModel.lastStepEvent, viewModel.surveyEvent)
            .forEach { it.observe(viewLifecycleOwner, androidx.lifecycle.Observer<Any?> { viewModel.doWork {
                // The filter drops the coroutine running this block, since joining its own job
                // would suspend forever. All other children are awaited before completing.
                viewModel.job.children.filter { work -> work != coroutineContext[kotlinx.coroutines.Job] }.forEach { work -> work.join() }
                viewModel.complete(false)
            } }) }
    }

    /**
     * The selected answer id is used as the adapter position (0 when null). The offset is a third
     * of the screen width, so on a 1080 px wide screen that row starts 360 px from the start.
     */
    private fun handleSelectedStep(it: DiffUtilModel) {
        val id = it.narrative.selectedAnswerId
        with(binding.content) {
            val offset = (resources.displayMetrics.widthPixels / 3)
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(id?: 0, offset)
        }
    }

    private fun handleScroll(position: Int) {
        // The single scroller is reused: its target is reset before each smooth scroll.
        smoothScroller.targetPosition = position
        (binding.content.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }


    private class SpeedSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {

        companion object {
            private const val SPEED = 300f
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel, 12 times LinearSmoothScroller's default of 25 / densityDpi.
            // At 420 dpi that is about 0.71 ms per pixel, or roughly 714 ms per 1000 px.
            return SPEED / displayMetrics.densityDpi
        }
    }

    private fun handleRateUs() {
        // Nothing is shown when the fragment is no longer attached to an activity.
        activity?.let {
            RateUsUtils.Companion.showRateUs(it, analytics, true)
        }
    }

    private fun handleSteps(items: List<DiffUtilModel>) {
        adapter?.submitList(items)
    }

    private fun handleDismiss() {
        // Used both by the banner's close button and by closeEvent.
        popScreenInteractor.popScreen()
    }

    private fun handleOpenVideo(s: String) {
        // If no app can handle the URI, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
    }

    private lateinit var smoothScroller: SpeedSmoothScroller

    /**
     * Scrolls to the top, logs the answers being undone, drops the last step, then logs the step
     * now shown.
     */
    private fun handleBackClick() {
        smoothScroller.targetPosition = 0
        (binding.content.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)

        viewModel.steps.value?.let {
            // Index 0 is skipped, and steps without a selected answer are dropped. With four
            // steps, steps 1 to 3 each log their answer id if they have one.
            it.filterIndexed {  index, item -> index > 0 }
             .mapNotNull { (step, _) -> step.selectedAnswerId }
             .forEach {  answerId -> analyticsTracker.trackAction("lesson_answer_back", mutableMapOf("content_Id" to answerId)) }
        }

        // This keeps indices up to lastIndex - 1, so four steps become three. An empty list stays
        // empty, and a null list stays null. The steps observer then submits the shorter list to
        // the adapter.
        viewModel.steps.value = viewModel.steps.value?.filterIndexed { index, _ ->
            index <= (viewModel.steps.value?.lastIndex ?: 0).dec()
        }
        with((viewModel.steps.value?.lastIndex ?: 0)) {
            // With three steps left, lastIndex is 2, so content_Id 3 is logged. Nothing is logged
            // with one step left or none.
            if (this > 0) {
                analyticsTracker.trackAction("lesson_step_back", mutableMapOf("content_Id" to this.inc()))
            }
        }
    }

    private fun handleCompleteAction() {
        analytics.trackAction(EventAction.RATE_LESSON)
        // Play builds show the rate-us prompt and close this screen through closeEvent. Other
        // builds hand the course id to the activity's completion screen instead.
        if (BuildConfig.IS_PLAY_FLAVOR) {
            activity?.let {
                RateUsUtils.Companion.showRateUs(it, analytics, false)
            }
            // The lesson is done: its screen closes (the rating dialog stays over the course).
            viewModel.closeEvent.call()
        } else {
            (activity as? BaseMainActivity)?.showSolviNixCompleted(screenData.courseId)
        }
        // lastIndex is -1 when the list is empty.
        analyticsTracker.trackAction("lesson_close", mutableMapOf("contend_Id" to (viewModel.steps.value?.lastIndex ?: -1)))
    }
}
