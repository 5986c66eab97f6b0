/*
 * Shows the first-session playtime lesson: the fragment builds a PlaytimeViewModel in
 * onViewCreated and rebuilds a ContentAdapter for the lesson list each time the view model's
 * content list changes. As the adapter's LessonContentListener, it receives content callbacks. A
 * video tap opens VideoFullScreenActivity, and an OK result is handed back to the adapter at the
 * remembered position. connectionUtils is lateinit and is set only in injectDependencies, so that
 * must run before any adapter is built. The view model observes the fragment lifecycle from the
 * end of onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import app.adapter.ContentAdapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.FirstSessionPlaytimeFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.FirstSessionLessonInteractor
import app.interactors.UnlockStepExecutor
import app.listener.LessonContentListener
import app.firstsession.CompletionCheckCoroutine
import app.firstsession.ContentNameMapper
import app.firstsession.PlaytimeScreenData
import app.firstsession.ScreenClickListener
import com.weldalio.android.models.domain.CourseLessonStatus
import app.firstsession.PlaytimeConsumer
import app.firstsession.PlaytimeViewModel
import app.firstsession.PlaytimeViewModelFactory
import app.analytics.NetworkMonitor
import app.base.ViewModelFactory

class FirstSessionPlaytimeFragment : BaseScreenFragment(R.layout.first_session_playtime_fragment),
    LessonContentListener {
    private val viewBinding by viewBinding(FirstSessionPlaytimeFragmentBinding::bind)
    val binding get() = viewBinding

    /**
     * The cast runs on the first read of value, so screen data of another type fails only then.
     */
    val lazyComponent = lazy { getScreenData() as PlaytimeScreenData }

    lateinit var viewModel: PlaytimeViewModel

    lateinit var appRouter: FirstSessionLessonInteractor
    lateinit var connectionUtils: NetworkMonitor
    lateinit var preferences: UnlockStepExecutor

    var playerHelper: ContentAdapter? = null
    /**
     * Index of the last tapped video, stored by onVideoClicked so the result callback can resume
     * playback in the same row.
     */
    private var videoPosition: Int = 0

    /**
     * Registered during field initialisation, because registerForActivityResult must be called
     * before the fragment is created. A cancelled result, a missing content extra or a null
     * adapter all leave playback untouched.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val content =
                        data.getParcelableExtra<VideoContentItem>(VideoFullScreenActivity.INTENT_KEY_CONTENT)
                    content?.let { playerHelper?.setVideoPlaying(it, videoPosition) }
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so the view model stops getting lifecycle
        // events once this view is gone.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda reads viewModel only when clicked, which is after it has been assigned below.
        viewBinding.ivClose.setOnClickListener {
            viewModel.onCloseClicked()
        }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(PlaytimeViewModelFactory(this), PlaytimeConsumer())
        )[PlaytimeViewModel::class.java]

        // Every emission replaces the adapter instead of updating it. A null list becomes an empty
        // one, and null items are dropped before the adapter sees them.
        viewModel.contents.observe(viewLifecycleOwner) { content ->
            playerHelper = ContentAdapter(content?.filterNotNull() ?: listOf(), this, viewLifecycleOwner, false, true, CourseLessonStatus.NOT_STARTED, connectionUtils)
            viewBinding.lessonContent.adapter = playerHelper
        }

        viewBinding.hintLayout.root.setOnClickListener(ScreenClickListener(this, 0))

        viewBinding.internetError.close.setOnClickListener {
            popScreenInteractor.popScreen()
        }

        lifecycle.addObserver(viewModel)
    }

    override fun injectDependencies() {
        super.injectDependencies()

        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        val appGraph = getComponent(AppGraph::class.java)!!

        connectionUtils = serviceProvider.connectivityChecker
        appRouter = appGraph.firstSessionLessonInteractor
        preferences = appGraph.firstSessionLessonProvider
    }

    override fun onContentPlayed() {}

    /**
     * Shows the no-internet layout only when offline. For example, isNetworkAvailable false gives
     * shouldHide false, so the layout becomes visible and the popup is tracked; when online, the
     * layout is hidden again.
     */
    override fun onContentPaused() {
        val shouldHide = connectionUtils.isNetworkAvailable()
        viewBinding.internetError.root.isVisible = !shouldHide
        if (!shouldHide) {
            analytics.trackAction("popup_nointernet")
        }
    }

    override fun onLinkClicked(value: LinkContentItem) {}

    override fun onContentRetried() {}

    /**
     * Logs the play event with Day set to helpCourseId, or an empty string when that is null. The
     * completion check runs through doWork only when the view model holds a first-session lesson.
     */
    override fun onContentExpanded() {
        val lessonItem = viewModel.firstSessionPlaytimeScreenData.playtimeLesson
        viewModel.analyticsGateway.trackEvent(
            "click_session_playtime_played",
            mapOf(
                "Day" to (lessonItem.helpCourseId ?: ""),
                "content" to ContentNameMapper.toContentName(lessonItem.courseId)
            )
        )
        val firstSessionLessonItem = viewModel.firstSessionLesson
        if (firstSessionLessonItem != null) {
            viewModel.doWork { CompletionCheckCoroutine(firstSessionLessonItem, viewModel)() }
        }
    }

    override fun onContentScrolled() {}

    override fun onVideoClicked(contentItem: VideoContentItem, index: Int) {
        this.videoPosition = index
        val intent = VideoFullScreenActivity.IntentBuilder.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onForumClicked(value: ForumLessonContentItem) {}

    /**
     * A purchase request is handled the same way as the close button.
     */
    override fun onPurchaseRequested() {
        viewModel.onCloseClicked()
    }

    override fun onContentLoaded() {}

    override fun onLessonSelected(lessonItem: LessonItem) {}
}
