/*
 * Shows a paid challenge's description as a scrolling list with a bottom button that can slide out
 * of view, and connects the view model's LiveData streams to handler objects. injectDependencies
 * fills the service fields from AppGraph and ServiceProvider. onViewCreated then builds the
 * RecyclerView and its adapter, gets the view model through a factory, subscribes every stream,
 * and registers the view model as an observer of the view's lifecycle only at the end.
 * onDestroyView removes that observer. The animation flag, adapter and saved list state are left
 * public and mutable, and the handler objects are each given this fragment.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewModelFactory
import app.challenges.ChallengeDescriptionAdapter
import app.challenges.ChallengeDescriptionArgumentsProvider
import app.challenges.ChallengeItemClickHandler
import app.challenges.DashboardToggleHandler
import app.challenges.DescriptionScrollListener
import app.challenges.PaidChallengeDescriptionViewModel
import app.challenges.ProgramDashboardRefreshAction
import app.challenges.ReminderItemClickHandler
import app.challenges.ReminderSaveHandler
import app.challenges.ResetScrollAction
import app.challenges.RestoreScrollStateAction
import com.weldalio.android.R
import com.weldalio.android.databinding.PaidChallengesDescriptionFragmentBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.presentation.coaching.CoachingDependencyProvider as DescriptionViewModelCreator
import app.challenges.ChallengeDescriptionConsumer
import app.paywall.DispatchingMessageAction
import app.paywall.DispatchingResultAction
import app.paywall.DispatchingUpdateAction
import app.paywall.FragmentErrorHandler
import app.paywall.FragmentMessageHandler
import app.paywall.FragmentUpdateHandler
import app.paywall.FragmentVisibilityHandler
import app.interactors.ChallengeInteractor
import app.interactors.ChallengesRepositoryHolder
import app.interactors.ContentProgressUpdater
import app.interactors.PaidChallengeLevelStatusUpdater
import app.interactors.PaidChallengeStore
import app.interactors.ReminderProgramNotifier
import app.listeners.BaseScreenFragment
import app.analytics.ResourceProvider
import by.kirich1409.viewbindingdelegate.viewBinding

class PaidChallengesDescriptionFragment : BaseScreenFragment(R.layout.paid_challenges_description_fragment) {

    /**
     * Assigned in onViewCreated. Reading it earlier, including in onDestroyView if the view was
     * never created, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaidChallengeDescriptionViewModel
    private lateinit var paidChallengesRepository: PaidChallengeLevelStatusUpdater
    private lateinit var challengeInteractor: ChallengeInteractor
    private lateinit var paidProgramsRepository: PaidChallengeStore
    private lateinit var router: ContentProgressUpdater
    private lateinit var challengesRepository: ChallengesRepositoryHolder
    private lateinit var billingProcessor: ReminderProgramNotifier
    lateinit var resourceManager: ResourceProvider
    /**
     * Each field below is assigned here. resourceManager must be set before onViewCreated passes
     * it to the adapter.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if no AppGraph component can be found.
        val appGraph = getComponent(AppGraph::class.java)!!
        paidChallengesRepository = appGraph.paidChallengeLevelStatusUpdater
        challengeInteractor = appGraph.challengeInteractor
        paidProgramsRepository = appGraph.paidChallengeStore
        router = appGraph.contentProgressUpdater
        challengesRepository = appGraph.challengesRepositoryHolder
        // resourceManager is the only dependency taken from ServiceProvider rather than AppGraph.
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
        billingProcessor = appGraph.reminderProgramNotifier
    }

    /**
     * Guards hideButtonWithAnimation against starting the slide again while one is playing. It
     * becomes true in onAnimationStart and false in onAnimationEnd.
     */
    var animationRunning = false
    /**
     * The delegate builds the binding with PaidChallengesDescriptionFragmentBinder, which calls
     * requireView, so this may only be read while the fragment has a view.
     */
    val viewBinding: PaidChallengesDescriptionFragmentBinding by viewBinding(PaidChallengesDescriptionFragmentBinder())
    private val descriptionArgs by lazy(ChallengeDescriptionArgumentsProvider(this))
    var firstStart = true

    /**
     * Does nothing while a slide is running or once the button is GONE. For example, after one
     * full slide the button is GONE, so a second call returns at once.
     */
    fun hideButtonWithAnimation() {
        if (!animationRunning && viewBinding.button.visibility != View.GONE) {
            val animation: Animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down_button)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // The flag is set when the animation actually begins, not when startAnimation
                    // is called below.
                    animationRunning = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    // isVisible = false sets the button to GONE, which makes later calls stop at
                    // the check above. The button is hidden only after the slide has finished
                    // playing.
                    viewBinding.button.isVisible = false
                    animationRunning = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            viewBinding.button.startAnimation(animation)
        }
    }

    /**
     * Rebuilt in each onViewCreated, so it always belongs to the current RecyclerView.
     */
    lateinit var adapter: ChallengeDescriptionAdapter

    /**
     * Holds a RecyclerView state as a Parcelable. Null means no state is held.
     */
    var savedRecyclerState: Parcelable? = null

    /**
     * Pairs with addObserver in onViewCreated. The view model follows the view's lifecycle, so its
     * onDestroy (which drops its result listener) runs each time the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a local so that the same instance serves both the RecyclerView and the scroll
        // listener below.
        val layoutManager = LinearLayoutManager(context)

        with(viewBinding.recyclerView) {
            // With no item animator, list updates appear at once. setHasFixedSize(true) tells the
            // RecyclerView that adapter changes do not change its own size.
            setItemAnimator(null)
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            // Inside with, a plain adapter would mean RecyclerView.adapter, so the field is named
            // through the qualified this. Each handler gets this fragment and this RecyclerView.
            this@PaidChallengesDescriptionFragment.adapter = ChallengeDescriptionAdapter(
                RestoreScrollStateAction(this@PaidChallengesDescriptionFragment, this),
                ResetScrollAction(this@PaidChallengesDescriptionFragment, this),
                ChallengeItemClickHandler(this@PaidChallengesDescriptionFragment, this),
                ReminderItemClickHandler(this@PaidChallengesDescriptionFragment, this),
                ReminderSaveHandler(this@PaidChallengesDescriptionFragment, this),
                DashboardToggleHandler(this@PaidChallengesDescriptionFragment, this),
                ProgramDashboardRefreshAction(this@PaidChallengesDescriptionFragment, this),
                resourceManager
            )
            // Here the plain adapter is the RecyclerView's property, so this line attaches the
            // fragment's new adapter to the list.
            adapter = this@PaidChallengesDescriptionFragment.adapter
        }

        // The listener shares the layoutManager above and is given this fragment.
        viewBinding.recyclerView.addOnScrollListener(DescriptionScrollListener(layoutManager, this))
        // ViewModelProvider scoped to this fragment calls the factory only when its store has no
        // instance. After the view is recreated, the same view model is returned and its streams
        // are observed again.
        val viewModelFactory = ViewModelFactory({ DescriptionViewModelCreator(this, 1).get() as PaidChallengeDescriptionViewModel }, ChallengeDescriptionConsumer(1))
        viewModel = ViewModelProvider(this, viewModelFactory)[PaidChallengeDescriptionViewModel::class.java]
        // Each observer is tied to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed. The same stream is then observed afresh in the next onViewCreated.
        viewModel.toastEvent.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(DispatchingResultAction(this, 1)))
        viewModel.booleanEvents.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(DispatchingUpdateAction(this, 1)))
        viewModel.buttonText.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(DispatchingMessageAction(this, 1)))
        viewModel.descriptionItems.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(FragmentUpdateHandler(this, 1)))
        viewModel.buttonVisible.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(FragmentVisibilityHandler(this, 1)))
        viewModel.closeEvent.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(FragmentMessageHandler(1, this)))
        viewModel.stringEvents.observe(viewLifecycleOwner, PaidChallengesDescriptionFragmentObserver(FragmentErrorHandler(1, this)))
        // The view model is brought up to the view's lifecycle state once this returns. Every
        // LiveData above already has an observer by then.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

}
