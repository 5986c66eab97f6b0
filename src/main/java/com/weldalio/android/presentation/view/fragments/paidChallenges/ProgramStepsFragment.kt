/*
 * Shows a pager of program steps and handles the video, purchase and connectivity callbacks raised
 * by its lesson content. injectDependencies pulls the network monitor and status updater from app
 * components. onViewCreated builds the view model, observes its steps and events, wires the play,
 * back and tips buttons, and then registers the view model as a lifecycle observer, which
 * onDestroyView removes again. Videos open through an activity-result launcher, and the tapped
 * index is kept on the fragment beforehand. The helper listeners and observers are each handed the
 * fragment itself, so they act through its public members.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import app.challenges.ProgramStepsViewModel
import app.analytics.NetworkMonitor
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.DashboardClickListener
import app.challenges.ProgramStepsArgsProvider
import app.challenges.ProgramStepsPageListener
import app.challenges.ProgramStepsResultConsumer
import app.challenges.ProgramStepsResultHandler
import app.challenges.ProgramStepsViewModelProvider
import app.challenges.StepsClickListener
import app.challenges.TipsClickListener
import com.weldalio.android.R
import com.weldalio.android.databinding.ProgramStepsFragmentBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.firstsession.FirstSessionStepsAdapter
import app.helpers.AppUtils
import app.interactors.PaidChallengeItemStatusUpdater
import app.challenges.ProgramStepsObserverLambda
import app.listener.LessonContentListener
import app.listeners.BaseScreenFragment

class ProgramStepsFragment : BaseScreenFragment(R.layout.program_steps_fragment),
    LessonContentListener {

    override fun injectDependencies() {
        super.injectDependencies()
        // Both lookups use !!, so a missing ServiceProvider or AppGraph component throws a
        // NullPointerException; the lateinit fields are only usable once this has run.
        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        connectionUtils = serviceProvider.connectivityChecker

        val appGraph = getComponent(AppGraph::class.java)!!
        programRepository = appGraph.paidChallengeItemStatusUpdater
    }

    /**
     * Bound from the fragment's view, so it is only valid while that view exists.
     */
    val viewBinding by viewBinding(ProgramStepsFragmentBinding::bind)
    /**
     * Computed once, on first read, by ProgramStepsArgsProvider given this fragment.
     */
    val lazyHolder by lazy(ProgramStepsArgsProvider(this, 0))

    /** The steps screen's views, under the name that its page listeners use. */
    val binding get() = viewBinding

    /** The pager's adapter, under the name that its page callback uses. */
    val adapter get() = lessonAdapter

    /** The last step's button completes an exercise that is not done yet, otherwise it finishes. */
    fun shouldShowComplete(): Boolean =
        viewModel.screenData.challengeItem.status != com.weldalio.android.models.domain.ChallengeItemStatus.COMPLETED

    /**
     * The index is stored before launching, so the result handler, which holds this fragment, can
     * reach it when the video activity returns.
     */
    override fun onVideoClicked(contentItem: VideoContentItem, index: Int) {
        selectedVideoIndex = index
        launchVideo.launch(VideoFullScreenActivity.createIntent(requireContext(), contentItem))
    }

    /**
     * Lesson selection, links and forum taps need no handling on this screen.
     */
    override fun onLessonSelected(lessonItem: LessonItem) = Unit

    override fun onLinkClicked(contentItem: LinkContentItem) = Unit

    override fun onForumClicked(contentItem: ForumLessonContentItem) = Unit

    /**
     * A purchase request only closes this screen through the view model's pop interactor.
     */
    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.popScreen()
    }

    /**
     * Play, expand, scroll, retry and load notifications are ignored here.
     */
    override fun onContentPlayed() = Unit

    override fun onContentExpanded() = Unit

    override fun onContentScrolled() = Unit

    override fun onContentRetried() = Unit

    override fun onContentLoaded() = Unit

    override fun onContentPaused() {
        // Without a connection the video cannot be played, so tell the user and log it
        val hasConnection = connectionUtils.isNetworkAvailable()
        if (!hasConnection) {
            AppUtils.showSnackbar(viewBinding.tabLayout, getString(R.string.to_play_video))
        }
        if (!hasConnection) {
            // When a connection is present, a pause does nothing at all.
            analytics.logEvent("popup_nointernet")
        }
    }

    /**
     * Registered as a property initializer, so it is in place during construction, before the
     * fragment is started, as the Activity Result API requires.
     */
    private val launchVideo = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProgramStepsResultHandler(this))
    var lessonAdapter: FirstSessionStepsAdapter? = null
    var selectedViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Stays 0 until a video is tapped.
     */
    var selectedVideoIndex = 0
    lateinit var programRepository: PaidChallengeItemStatusUpdater
    lateinit var connectionUtils: NetworkMonitor
    /**
     * Set in onViewCreated, so shouldShowComplete, onPurchaseRequested and onDestroyView throw
     * UninitializedPropertyAccessException if called earlier.
     */
    lateinit var viewModel: ProgramStepsViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the addObserver in onViewCreated, so the view model follows the
        // lifecycle only while a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the provider uses the fragment's own store, a recreated view gets back the same
        // view model, and the factory only runs when none exists yet.
        viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(
            ProgramStepsViewModelProvider(this), ProgramStepsResultConsumer()
        ), defaultViewModelCreationExtras).get(ProgramStepsViewModel::class.java)

        // Both observers are tied to the view's lifecycle, so they detach when the view is
        // destroyed and are attached again with the next view.
        viewModel.stepsLiveData.observe(viewLifecycleOwner, ProgramStepsObserverLambda(1, this))
        viewModel.eventLiveData.observe(viewLifecycleOwner, ProgramStepsPageListener(this))

        with(viewBinding) {
            btnPlay.setOnClickListener(StepsClickListener(this@ProgramStepsFragment, 0))
            ivBack.setOnClickListener(DashboardClickListener(this@ProgramStepsFragment, 0))
            ivTips.setOnClickListener(TipsClickListener(this@ProgramStepsFragment, 0))
        }

        // Registered last, so the lifecycle events the view model receives, including the catch-up
        // to the current state, arrive after the observers and listeners above are in place.
        lifecycle.addObserver(viewModel)
    }
}
