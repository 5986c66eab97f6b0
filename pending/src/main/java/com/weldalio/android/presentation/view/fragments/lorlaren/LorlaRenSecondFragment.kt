package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.holders.ClickRouter
import com.weldalio.android.R
import com.weldalio.android.databinding.LorlaRenSecondFragmentBinding
import gesture.GestureLambda
import app.listeners.BaseScreenFragment
import app.listeners.HealthCareClickListener
import lorlaren.LorlaRenWeHaveViewModel
import onboarding.OnboardingLWeHaveViewModelCreator

class LorlaRenSecondFragment : BaseScreenFragment(R.layout.onboarding_l_second_fragment) {

    private val viewBinding by viewBinding(LorlaRenSecondFragmentBinding::bind)

    val screenData by lazy(
        GestureLambda(3, this),
    )

    lateinit var viewModel: LorlaRenWeHaveViewModel

    /**
     * On this screen a purchase request pops it.
     */
    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    /**
     * Pairs with addObserver in onViewCreated, so the view model is registered once per created
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(OnboardingLWeHaveViewModelCreator(this))
            )[LorlaRenWeHaveViewModel::class.java]

        // Next and Back both go through listener objects rather than the view model.
        viewBinding.btnNext.setOnClickListener(ClickRouter(3, this))
        viewBinding.ivBack.setOnClickListener(
            HealthCareClickListener(this, 2))

        lifecycle.addObserver(viewModel)
    }
}
