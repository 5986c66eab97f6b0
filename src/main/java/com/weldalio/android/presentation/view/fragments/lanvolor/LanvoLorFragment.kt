/*
 * Runs the dog knowledge screen: dependencies are pulled from AppGraph, then onViewCreated logs a
 * screen event, lays out two sideways-scrolling lists with snapping, obtains a fragment-scoped
 * LanvoLorViewModel and subscribes to three of its LiveData streams. Observers are bound to
 * viewLifecycleOwner, so they end with each destroyed view and are attached afresh on the next
 * one, while the view model itself survives.
 */
package com.weldalio.android.presentation.view.fragments.lanvolor

import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.base.ViewModelFactory
import com.weldalio.android.R
import app.di.AppGraph
import app.lanvolor.DispatchFunction
import app.lanvolor.LanvoLorBehaviorClickListener
import app.lanvolor.LanvoLorClickListener
import app.lanvolor.LanvoLorFaqClickListener
import app.lanvolor.LanvoLorViewModel
import app.lanvolor.LanvoLorViewModelConsumer
import app.lanvolor.LanvoLorViewModelProvider
import app.lanvolor.FragmentEventHandler
import app.lanvolor.FragmentFunction
import app.interactors.KnowledgeUseCase
import app.interactors.PuppyFaqInteractor
import app.listeners.BaseScreenFragment

class LanvoLorFragment : BaseScreenFragment(R.layout.dog_knowledge_fragment) {

    val viewBinding by viewBinding(LanvoLorBindingFactory())

    lateinit var viewModel: LanvoLorViewModel

    lateinit var eventTracker: PuppyFaqInteractor
    lateinit var settingsProvider: KnowledgeUseCase

    override fun injectDependencies() {
        super.injectDependencies()
        // If getComponent returns null, !! throws NullPointerException, so the screen cannot start
        // without an AppGraph component.
        getComponent(AppGraph::class.java)!!.let {
            eventTracker = it.puppyFaqInteractor
            settingsProvider = it.knowledgeUseCase
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent("screen_dog_knowledge_shown")

        viewBinding.secondRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // With HORIZONTAL orientation the span count 3 means three rows, with items filling column
        // by column as the list scrolls sideways.
        viewBinding.firstRecyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            3,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Each list gets its own LinearSnapHelper because one helper attaches to only one
        // RecyclerView at a time; reusing an instance would detach it from the first list.
        LinearSnapHelper().attachToRecyclerView(viewBinding.secondRecyclerView)
        LinearSnapHelper().attachToRecyclerView(viewBinding.firstRecyclerView)

        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                LanvoLorViewModelProvider(this),
                LanvoLorViewModelConsumer()
            )
        ).get(LanvoLorViewModel::class.java)

        // LiveData removes these observers when viewLifecycleOwner is destroyed, so a destroyed
        // view never receives updates.
        viewModel.puppyFaqLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentFunction(1, this@LanvoLorFragment))
        )
        viewModel.problemsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(DispatchFunction(0, this@LanvoLorFragment))
        )
        viewModel.zenmeNixEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentEventHandler(this@LanvoLorFragment, 0))
        )

        viewBinding.frameLayout.setOnClickListener(LanvoLorClickListener(this@LanvoLorFragment, 0))
        viewBinding.secondText.setOnClickListener(LanvoLorFaqClickListener(this@LanvoLorFragment, 0))
        viewBinding.firstText.setOnClickListener(LanvoLorBehaviorClickListener(this@LanvoLorFragment, 0))
    }
}
