/*
 * Onboarding screen whose Onboarding15MinViewModel is built from the pop and push interactors,
 * analytics and the screen data. The next button and the back arrow are handled by listener
 * objects that are given this fragment, not by lambdas defined here. A purchase request pops this
 * screen. The view model observes the lifecycle only between view creation and view destruction.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import lorlaren.LorlaRenScreenData
import lorlaren.NextButtonClickListener
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingLFourthFragmentBinding as LorlaRenFourthFragmentBinding
import app.listeners.BaseScreenFragment
import lorlaren.Onboarding15MinViewModel
import app.onboarding3.OnboardingNavClickListener

class LorlaRenFourthFragment : BaseScreenFragment(R.layout.onboarding_l_fourth_fragment) {

    private val viewBinding by viewBinding(LorlaRenFourthFragmentBinding::bind)
    /**
     * The cast throws if getScreenData returns another type. It is first evaluated when the view
     * model factory runs.
     */
    val screenData by lazy { getScreenData() as LorlaRenScreenData }

    lateinit var viewModel: Onboarding15MinViewModel

    override fun onPurchaseRequested() {
        // Same pop that the view model's interactor performs for back navigation, so a purchase
        // request just leaves this screen.
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory {
                    Onboarding15MinViewModel(popScreenInteractor, pushScreenInteractor, analytics, screenData)
                }
            )[Onboarding15MinViewModel::class.java]

        // The listener receives the fragment itself, so it depends on viewModel already being
        // assigned earlier in this method.
        viewBinding.btnNext.setOnClickListener(NextButtonClickListener(this))

        viewBinding.ivBack.setOnClickListener(OnboardingNavClickListener(this, 1))

        lifecycle.addObserver(viewModel)
    }
}
