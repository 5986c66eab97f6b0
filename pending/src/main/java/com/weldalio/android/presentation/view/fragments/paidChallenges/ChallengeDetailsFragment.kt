package com.weldalio.android.presentation.view.fragments.paidChallenges

import app.challenges.ChallengeDetailsViewModel
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.challenges.ChallengeDetailsAdapter
import challenges.ChallengeDetailsViewModel
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeDayItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.PaidChallengeItem
import com.weldalio.android.models.domain.PaidChallengeLevel
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.ChallengeInteractor
import app.interactors.ContentProgressUpdater
import app.interactors.PaidChallengeItemStatusUpdater
import app.interactors.PaidChallengeLevelStatusUpdater
import app.listener.LessonContentListener
import app.analytics.NetworkMonitor
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Shows one challenge day's items and handles the content events raised by its adapter, which
 * receives this fragment as its LessonContentListener.
 */
class ChallengeDetailsFragment : BaseScreenFragment(R.layout.challenge_details_fragment), LessonContentListener {

    val viewBinding by viewBinding(ChallengeDetailsBindingFactory())

    lateinit var viewModel: ChallengeDetailsViewModel

    lateinit var lessonTracker: PaidChallengeLevelStatusUpdater

    lateinit var navigationHelper: PaidChallengeItemStatusUpdater

    lateinit var userDataHelper: ChallengeInteractor

    lateinit var progressHelper: ContentProgressUpdater

    lateinit var connectionUtils: NetworkMonitor

    override fun injectDependencies() {
        super.injectDependencies()
        // The `!!` calls throw if the host does not provide the component, so injection fails
        // early rather than leaving the lateinit fields unset.
        val resourceManager = getComponent(ServiceProvider::class.java)!!.getResourceManager()
        // The resource manager also serves as the network monitor used in onContentPaused.
        connectionUtils = resourceManager
        val appGraph = getComponent(AppGraph::class.java)!!
        appGraph.prepare()
        lessonTracker = appGraph.lessonTracker
        navigationHelper = appGraph.paidChallengeItemStatusUpdater()
        userDataHelper = appGraph.challengeInteractor()
        progressHelper = appGraph.contentProgressUpdater()
    }

    var lessonProgress = 0F

    var listState: Parcelable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than the view, so the same view model and its
        // videoListPosition survive view recreation.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                { ChallengeDetailsViewModel(lessonTracker, navigationHelper, userDataHelper, progressHelper) },
                { }
            )
        )[ChallengeDetailsViewModel::class.java]
        // Removed again in onDestroyView, so each created view adds exactly one registration.
        lifecycle.addObserver(viewModel)

        // Observing with viewLifecycleOwner drops these observers with the view, so a recreated
        // view never gets duplicate callbacks.
        viewModel
            .updateChallengeLevelStatusInteractor
            .observe(viewLifecycleOwner, Observer(::completeChallengeLevel))

        viewModel
            .dayLiveData
            .observe(viewLifecycleOwner, Observer(::loadLessonItem))

        viewBinding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewBinding.toolbar.back
            .setOnClickListener {
                requireActivity().onBackPressed()
            }
    }

    private val contentAdapter by lazy {
        ChallengeDetailsAdapter(this)
    }

    /**
     * Registered as a property initializer because the Activity Result API only accepts
     * registration before the fragment reaches STARTED.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->

    }

    var pendingItem: ChallengeDetailsAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    private fun completeChallengeLevel(item: PaidChallengeLevel?) {
        // A null level leaves the current title unchanged.
        item ?: return
        viewBinding.title.text = item.title
    }

    private fun loadLessonItem(pair: Pair<ChallengeDayItem, List<PaidChallengeItem>>?) {
        // A null pair leaves the list as it is. Only the second element, the day's items, is
        // shown.
        if (pair != null) {
            viewBinding.list.adapter = contentAdapter
            contentAdapter.submitList(pair.second)
        }
    }

    override fun onForumClicked(value: ForumLessonContentItem) {
    }

    override fun onLessonSelected(lessonItem: LessonItem) {
    }

    override fun onLinkClicked(value: LinkContentItem) {
    }

    override fun onVideoClicked(contentItem: VideoContentItem, listPosition: Int) {
        // Stored before launching the full-screen activity so the position is kept in the view
        // model while this view may be destroyed.
        viewModel.videoListPosition = listPosition
        activityLauncher.launch(
            VideoFullScreenActivity.IntentBuilder.createIntent(
                requireContext(),
                contentItem
            )
        )
    }

    override fun onContentExpanded() {
    }

    override fun onContentLoaded() {
        // Saves whatever lessonProgress holds at that moment, which starts at 0.
        viewModel.saveProgress(lessonProgress)
    }

    override fun onContentScrolled() {
    }

    override fun onContentPlayed() {
    }

    override fun onContentPaused() {
        val isOfflineError = !connectionUtils.isNetworkAvailable()
        // The "no internet" block is shown only while offline
        with(viewBinding.toolbar) {
            container.isVisible = isOfflineError
        }
        // The event is tracked on every pause that happens while offline, not only once.
        if (isOfflineError) {
            getAnalytics().track("popup_nointernet")
        }
    }

    override fun onContentRetried() {
    }

}
