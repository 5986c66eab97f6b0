/*
 * Shows the user's paid programs with an avatar, progress text and a loading block, backed by a
 * ProgramsViewModel. The view model is built from prefs, the challenge data holder injected from
 * the app graph, and interactors. The adapter and scroll restorer are fragment fields, so they
 * outlive any one view. The view model's LiveData streams drive the list, the loading block, the
 * progress text and the scroll position through view lifecycle observers.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.challenges.BehaviourChatAction
import app.challenges.ChallengeListChangeHandler
import app.challenges.ChallengesAdapter
import app.challenges.FragmentActionFunction
import app.challenges.NoOpResultConsumer
import app.challenges.ProgramsViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weldalio.android.R
import app.di.AppGraph
import app.ui.holders.ScrollStateRestorer
import app.interactors.ChallengeDataHolder
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class PaidChallengesContainerFragment :
    BaseScreenFragment(R.layout.paid_challenges_content_container_fragment) {

    val viewBinding by viewBinding(PaidChallengesBindingFactory())

    lateinit var viewModel: ProgramsViewModel

    lateinit var progressStore: ChallengeDataHolder

    /**
     * Stays null until the first view is created, then is reused by every later view.
     */
    var adapter: ChallengesAdapter? = null

    /**
     * One instance per fragment, handed to the adapter.
     */
    val viewBindingProperties = ScrollStateRestorer()

    override fun injectDependencies() {
        super.injectDependencies()
        val appGraph = getComponent(AppGraph::class.java)!!
        progressStore = appGraph.challengeDataHolder
    }

    /**
     * The view model is added as an observer on each view creation and removed only here, when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The null check keeps the first adapter, and its state, across view recreation.
        if (adapter == null) adapter = ChallengesAdapter(
            viewBindingProperties,
            FragmentActionFunction(0, this),
            BehaviourChatAction(this)
        )
        // A null animator turns off the RecyclerView's item change animations.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.adapter = this.adapter
        // A recreated view gets the same view model instance, because the provider is keyed to the
        // fragment.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                { ProgramsViewModel(prefs, progressStore, pushScreenInteractor, analytics) },
                NoOpResultConsumer()
            )
        )[ProgramsViewModel::class.java]
        if (prefs.getAvatarUrl() != null) {
            // Skipping the memory cache makes each load come from the disk cache or the network.
            // The disk cache keeps both the source and the transformed image.
            Glide
                .with(requireContext())
                .load(prefs.getAvatarUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(viewBinding.imageView)
        } else {
            // Used whenever prefs has no avatar URL.
            viewBinding.imageView.setImageResource(R.drawable.ill_profile_empty)
        }
        viewModel.challenges.observe(viewLifecycleOwner, Observer { items ->
            ChallengeListChangeHandler(this)(items)
        })
        // A null value counts as not loading, so the block is hidden.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            viewBinding.container.isVisible = isLoading == true
        })
        viewModel.progress.observe(viewLifecycleOwner, Observer { text ->
            viewBinding.progress.text = text
        })
        viewModel.scrollPosition.observe(viewLifecycleOwner, Observer { position ->
            viewBinding.recyclerView.scrollToPosition(position)
        })
        viewBinding.imageView.setOnClickListener {
            viewModel.onAvatarClicked()
        }
        // Added after the observers so that they exist before the view model receives lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

}
