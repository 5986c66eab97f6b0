/*
 * Runs the third onboarding K screen in the same way as the second. A view model built from
 * analytics, the screen interactors and lazily supplied screen data handles continue and back
 * taps. It observes the fragment lifecycle between onViewCreated and onDestroyView, and purchase
 * requests open its popScreenInteractor screen.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.base.ViewModelFactory
import app.firstsession.ScreenDataProvider
import app.listeners.BaseScreenFragment
import app.onboarding5.OnboardingKScreenData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingKThirdFragmentBinding

class OnboardingKThirdFragment :
    BaseScreenFragment(R.layout.onboarding_k_third_fragment) {

    lateinit var viewModel: OnboardingKThirdViewModel

    private val viewBinding: OnboardingKThirdFragmentBinding by viewBinding(OnboardingKThirdFragmentBinding::bind)
    /**
     * ScreenDataProvider is the lazy initializer and runs once, on the first read of screenData;
     * if its result is not OnboardingKScreenData, every read throws ClassCastException.
     */
    private val dependency by lazy(ScreenDataProvider(this, 1))
    val screenData: OnboardingKScreenData get() = dependency as OnboardingKScreenData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider returns the instance already stored for this fragment when there is
        // one, so the factory lambda and its screenData read run only on first creation.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { OnboardingKThirdViewModel(analytics, screenData, pushScreenInteractor, popScreenInteractor) }
        ).get<OnboardingKThirdViewModel>()
        with(viewBinding) {
            btnContinue.setOnClickListener { viewModel.buttonClick() }
            ivBack.setOnClickListener { viewModel.backButtonClick() }
        }

        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }
}
