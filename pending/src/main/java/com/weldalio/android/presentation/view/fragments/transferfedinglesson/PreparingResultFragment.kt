package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PreparingResultFragmentBinding
import app.di.AppGraph
import app.interactors.FeedingScheduleResolver
import app.base.ViewModelFactory

class PreparingResultFragment : BaseScreenFragment(
    R.layout.preparing_result_fragment
) {
    private val viewBinding by viewBinding(PreparingResultFragmentBinding::bind)
    private val screenArgs by lazy { requireArguments() }
    override fun injectDependencies() {
        super.injectDependencies()
        flowRouter =
            getComponent(AppGraph::class.java)!!.getFeedingScheduleResolver()
    }

    override fun onPurchaseRequested() {}

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onPause() {
        super.onPause()
        (viewBinding.ivDog.background as AnimationDrawable).stop()
    }

    override fun onResume() {
        super.onResume()
        (viewBinding.ivDog.background as AnimationDrawable).start()
    }

    lateinit var viewModel: PreparingResultViewModel
    private lateinit var flowRouter: FeedingScheduleResolver
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getGlobalResultInteractor().register("feeding_result_paywall", "PurchaseResult") { result ->
            viewModel.onPurchaseResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { PreparingResultViewModel(screenArgs) }
        )[PreparingResultViewModel::class.java]
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is PreparingResultViewModel.Event.ProceedNext -> {
                    flowRouter.start(requireContext())
                }
                is PreparingResultViewModel.Event.PurchaseRequested -> {
                    openPurchaseScreen()
                }
            }
        }
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroy() {
        getGlobalResultInteractor().unregister("feeding_result_paywall")
        super.onDestroy()
    }
}
