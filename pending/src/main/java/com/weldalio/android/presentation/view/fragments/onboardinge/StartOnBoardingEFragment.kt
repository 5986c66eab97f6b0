package com.weldalio.android.presentation.view.fragments.onboardinge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.interactors.ScreenAnimationNavigator
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.onboarding2.DeferredValueProvider
import app.onboarding4.WelcomeViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingMFirstFragmentBinding
import lorlaren.AgreementBinder

class StartOnBoardingEFragment : BaseScreenFragment(R.layout.onboarding_m_first_fragment) {

    private val viewBinding by viewBinding(OnboardingMFirstFragmentBinding::bind)

    lateinit var viewModel: WelcomeViewModel

    private val factoryProvider by lazy {
        DeferredValueProvider(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * This runs on every resume, including a return from another screen. Clearing isTracked means
     * the jump to the second screen happens once each time the flag is set, and only for
     * non-premium users. It relies on viewModel being set in onViewCreated, which precedes
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.prefs.isPremiumUser() && viewModel.isTracked) {
            ScreenAnimationNavigator.openScreenWithAnimation(destination = OnboardingStep.SECOND_ONBOARDING_E, bundle = viewModel.onboardingEScreenData, pushScreenInteractor = viewModel.pushScreenInteractor)
            viewModel.isTracked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory<WelcomeViewModel> { factoryProvider.get() }
        viewModel = ViewModelProvider(this, factory)[WelcomeViewModel::class.java]
        viewBinding.btnStart.setOnClickListener { viewModel.onStartClicked() }
        viewBinding.login.setOnClickListener {
            viewModel.onLoginClicked()
        }
        AgreementBinder.bind(viewBinding.btnStart, viewBinding.tvAgreement) { viewModel.onAgreementClicked() }

        // INVISIBLE keeps the login button's space in the layout, so surrounding views don't shift
        // between the two states.
        if (prefs.isPremiumUser()) {
            viewBinding.login.visibility = View.VISIBLE
        } else {
            viewBinding.login.visibility = View.INVISIBLE
        }

        lifecycle.addObserver(viewModel)
    }

}
