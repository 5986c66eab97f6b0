/*
 * Shows the finished feeding plan. The view model comes from a factory that is handed this
 * fragment, and its schedule and UI state are each drawn by a helper object bound to the fragment,
 * while the close button sends an action through its own listener. Dependencies are pulled from
 * the AppGraph and ServiceProvider components. The view model is added as a fragment lifecycle
 * observer after its observers are set up, then removed in onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.ResultFragmentBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.CoursesInteractor
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory
import app.presentation.bindings.ActionClickListener
import app.presentation.bindings.UiStateObserver
import app.zenbenix.ResultListLoader
import app.zenbenix.ResultScreenData
import app.zenbenix.ResultViewModelProvider

class ResultFragment : BaseScreenFragment(R.layout.result_fragment) {
    val binding by viewBinding(ResultFragmentBinding::bind)
    /**
     * The cast throws unless the screen data pushed for this screen is a ResultScreenData.
     */
    val lazyAdapter = lazy { getScreenData() as ResultScreenData }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if the AppGraph component is missing, and the same holds for
        // ServiceProvider below.
        val appGraph = getComponent(AppGraph::class.java)!!
        feedingSchedulePlanInteractor = appGraph.feedingScheduleResolver
        coursesInteractor = appGraph.coursesInteractor
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onPurchaseRequested() {}

    lateinit var viewModel: FeedingResultViewModel

    lateinit var feedingSchedulePlanInteractor: FeedingScheduleResolver

    lateinit var coursesInteractor: CoursesInteractor

    lateinit var resourceManager: ResourceProvider

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ResultViewModelProvider(this))
        )[FeedingResultViewModel::class.java]
        // Each bound reference creates its helper once, here, so one ResultListLoader and one
        // UiStateObserver handle every emission for this view.
        viewModel.scheduleLiveData.observe(viewLifecycleOwner, ResultListLoader(this)::invoke)
        viewModel.resultState.observe(viewLifecycleOwner, UiStateObserver(this, 3)::invoke)
        binding.ivClose.setOnClickListener(ActionClickListener(3, this))
        lifecycle.addObserver(viewModel)
    }

    // The stack check the result observer asks before going back to a feeding screen
    val hasDestinationInStackInteractor get() = dialogInteractor
}
