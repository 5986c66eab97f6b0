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
import app.firstsession.ContentNameMapper
import session.PlaytimeArgsProvider
import app.firstsession.PlaytimeConsumer
import app.firstsession.PlaytimeViewModel
import app.firstsession.PlaytimeViewModelFactory
import app.analytics.NetworkMonitor
import app.base.ViewModelFactory

class FirstSessionPlaytimeFragment : BaseScreenFragment(R.layout.first_session_playtime_fragment),
    LessonContentListener {
    private val viewBinding by viewBinding(FirstSessionPlaytimeFragmentBinding::bind)

    private val screenArgs by lazy(PlaytimeArgsProvider(this, 0))

    lateinit var viewModel: PlaytimeViewModel

    private lateinit var appRouter: FirstSessionLessonInteractor
    lateinit var connectionUtils: NetworkMonitor
    private lateinit var preferences: UnlockStepExecutor

    var playerHelper: ContentAdapter? = null
    private var videoPosition: Int = 0

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires. The full-screen player returns a Long playback position, and a missing extra
     * reads as 0.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val position =
                        data.getLongExtra(VideoFullScreenActivity.IntentBuilder.RESULT_KEY, 0)
                    // videoPosition is the index saved in onVideoClicked, so the returned position
                    // goes back to the item that was opened.
                    playerHelper?.onVideoReturned(videoPosition, position)
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so the view model follows the fragment
        // lifecycle only while a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel is read only when the click happens, which is after the assignment below.
        viewBinding.ivClose.setOnClickListener {
            viewModel.onCloseClicked()
        }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(PlaytimeViewModelFactory(this), PlaytimeConsumer())
        )[PlaytimeViewModel::class.java]

        // Each emission replaces the adapter, and the old one is released first. A null list shows
        // as empty content.
        viewModel.contents.observe(viewLifecycleOwner) { content ->
            playerHelper?.release()
            playerHelper = createContentAdapter(content ?: listOf(), this)
            viewBinding.lessonContent.adapter = playerHelper
        }

        viewBinding.internetError.close.setOnClickListener {
            appRouter.onBackPressed()
        }

        lifecycle.addObserver(viewModel)
    }

    override fun injectDependencies() {
        super.injectDependencies()

        // Both components must be present, or the !! throws during injection.
        val serviceProvider = getComponent<ServiceProvider>()!!
        val appGraph = getComponent<AppGraph>()!!

        connectionUtils = serviceProvider.resourceManager
        appRouter = appGraph.firstSessionLessonInteractor
        preferences = appGraph.unlockStepExecutor
    }

    override fun onContentPlayed() {}

    override fun onContentPaused() {
        // The name refers to the error overlay. Online, the overlay is hidden. Offline, it shows
        // and the no-internet popup is tracked.
        val shouldHide = connectionUtils.isNetworkAvailable
        viewBinding.internetError.root.isVisible = !shouldHide
        if (!shouldHide) {
            getAnalytics().trackAction("popup_nointernet")
        }
    }

    override fun onLinkClicked(value: LinkContentItem) {}

    override fun onContentRetried() {}

    /**
     * The event is sent on every expansion, with an empty Day when it is unknown. The played mark
     * is stored only when a first-session lesson item exists.
     */
    override fun onContentExpanded() {
        val lessonItem = viewModel.viewState.lessonItem
        viewModel.analytics.sendEvent(
            "click_session_playtime_played",
            mapOf(
                "Day" to (lessonItem.day ?: ""),
                "content" to ContentNameMapper.map(lessonItem.type)
            )
        )
        val firstSessionLessonItem = viewModel.firstSessionLessonItem
        if (firstSessionLessonItem != null) {
            viewModel.launch { viewModel.markPlaytimePlayed(firstSessionLessonItem) }
        }
    }

    override fun onContentScrolled() {}

    override fun onVideoClicked(contentItem: VideoContentItem, index: Int) {
        this.videoPosition = index
        val intent = VideoFullScreenActivity.IntentBuilder.createIntent(requireContext(), contentItem)
        videoLauncher.launch(intent)
    }

    override fun onForumClicked(value: ForumLessonContentItem) {}

    override fun onPurchaseRequested() {
        viewModel.onCloseClicked()
    }

    override fun onContentLoaded() {}

    override fun onLessonSelected(lessonItem: LessonItem) {}
}
