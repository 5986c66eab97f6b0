package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ChallengeCatalogueViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.ChallengeCatalogueFragmentBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import interactors.ChallengesDataHolder
import interactors.ChallengesDataHolderImpl
import app.interactors.ContentProgressUpdater
import repository.TrainingRepositoryImpl

class ChallengeCatalogueFragment
    : BaseScreenFragment(R.layout.challenge_catalogue_fragment) {

    val viewBinding by viewBinding(ChallengeCatalogueFragmentBinding::bind)

    // Lazy because it needs viewModel, which is set only in onViewCreated. Touching it earlier
    // throws on the unset lateinit.
    val challengeCatalogAdapter by lazy { ChallengeCatalogueAdapter(viewModel) }

    lateinit var viewModel: ChallengeCatalogueViewModel
    lateinit var challengeRouter: ChallengesDataHolder
    lateinit var purchaseManager: ChallengesDataHolderImpl
    lateinit var analyticsTracker: ContentProgressUpdater
    lateinit var navigator: TrainingRepositoryImpl

    // Scroll position of the catalogue, kept while the user is away from this screen.
    var savedListState: Parcelable? = null

    override fun injectDependencies() {
        super.injectDependencies()
        // Throws if no AppGraph component is available.
        val appGraph = getComponent(AppGraph::class.java)!!
        challengeRouter = appGraph.challengeRouter
        purchaseManager = appGraph.challengesRepository
        analyticsTracker = appGraph.analyticsTracker
        navigator = getComponent(ServiceProvider::class.java)!!.trainingRepository
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated. The ViewModel outlives the view, so without
        // this each new view would register it again.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On view re-creation the provider returns the existing instance, so the factory lambda
        // runs only once per fragment.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({
                ChallengeCatalogueViewModel(challengeRouter, purchaseManager, analyticsTracker)
            }, {})
        )[ChallengeCatalogueViewModel::class.java]
        viewModel.challenges.observe(viewLifecycleOwner) { (challenges, inProgress) ->
            challengeCatalogAdapter.setItems(
                challenges,
                inProgress
            )
            // Restore only after setItems so the layout manager has items to scroll to. Clearing
            // it stops later list updates from jumping back to the old position.
            savedListState?.let {
                viewBinding.challengeCatalog.layoutManager?.onRestoreInstanceState(it)
                savedListState = null
            }
        }
        viewModel.title.observe(viewLifecycleOwner) {
            viewBinding.challengeTitle.text = it
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { trackableEvent ->
            trackableEvent.getContentIfNotHandled()?.let {
                // Save the position before leaving. The field lives on the fragment, not the view,
                // so it outlasts the view and is applied on the next list update.
                viewBinding.challengeCatalog.layoutManager?.onSaveInstanceState()
                    ?.let { parcelable -> savedListState = parcelable }
                navigator.back()
            }
        }
        viewModel.toastEvent
            .observe(viewLifecycleOwner) {
                openToastDialog(it)
            }

        viewBinding.ivBack.setOnClickListener {
            navigator.back()
        }
        lifecycle.addObserver(viewModel)
    }
}
