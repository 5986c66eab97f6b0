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

class ResultFragment : BaseScreenFragment(R.layout.result_fragment) {
    val binding by viewBinding(ResultFragmentBinding::bind)
    private val adapter by lazy { ScheduleAdapter() }

    override fun injectDependencies() {
        super.injectDependencies()
        val appGraph = getComponent(AppGraph::class.java)!!
        flowRouter = appGraph.getFeedingScheduleResolver()
        sessionStore = appGraph.getCoursesInteractor()
        config = getComponent(ServiceProvider::class.java)!!.getTrainingRepository()
    }

    override fun onPurchaseRequested() {}

    lateinit var viewModel: FeedingResultViewModel

    private lateinit var flowRouter: FeedingScheduleResolver

    private lateinit var sessionStore: CoursesInteractor

    private lateinit var config: ResourceProvider

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { FeedingResultViewModel(sessionStore, config) }
        )[FeedingResultViewModel::class.java]
        viewModel.scheduleLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it.scheduleUiModels)
        }
        viewModel.resultState.observe(viewLifecycleOwner, ::onResultStateChanged)
        binding.ivClose.setOnClickListener {
            viewModel.processScheduleIntent(requireContext(), ResultIntent.ClickContinue)
        }
        lifecycle.addObserver(viewModel)
    }

    private fun onResultStateChanged(state: ResultUiState) {
        when (state) {
            is ResultUiState.ProceedNext -> flowRouter.start(requireContext())
            is ResultUiState.PurchaseRequested -> onPurchaseRequested()
        }
    }
}
