/*
 * Shows the first onboarding screen with a start button, a login link and agreement text. A
 * WelcomeViewModel is taken from OnboardingViewModelFactory, observes the lifecycle while the view
 * exists, and gets the login and agreement taps. On each resume, a non-premium user whose view
 * model has isTracked set is sent forward to the second onboarding E screen.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import app.quizzes.OnboardingClickListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.onboarding4.WelcomeViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingMFirstFragmentBinding
import ui.setupAgreement
import app.onboarding2.OnboardingViewModelFactory
import app.onboarding4.OnboardingEScreenData

class StartOnBoardingEFragment : BaseScreenFragment(R.layout.onboarding_m_first_fragment) {

    private val viewBinding by viewBinding(OnboardingMFirstFragmentBinding::bind)

    lateinit var viewModel: WelcomeViewModel

    val factoryLazy = lazy { getScreenData() as OnboardingEScreenData }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so viewModel is set here. Clearing isTracked after
        // the push means later resumes do not open the screen again until the flag is set once
        // more.
        if (!viewModel.preferences.isPremiumUser() && viewModel.isTracked) {
            viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SECOND_ONBOARDING_E, viewModel.onboardingEScreenData)
            viewModel.isTracked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory's result is cast to WelcomeViewModel, so it must return that type or the
        // cast throws.
        val factory = ViewModelFactory<WelcomeViewModel> { OnboardingViewModelFactory(this, 1).get() as WelcomeViewModel }
        viewModel = ViewModelProvider(this, factory)[WelcomeViewModel::class.java]
        viewBinding.btnStart.setOnClickListener(OnboardingClickListener(this, 1))
        viewBinding.login.setOnClickListener {
            viewModel.onLoginClicked()
        }
        // setupAgreement gets both the start button and the agreement text, and passes its
        // callback value on to onAgreementClicked.
        setupAgreement(viewBinding.btnStart, viewBinding.tvAgreement) { viewModel.onAgreementClicked(it) }

        if (prefs.isPremiumUser()) {
            viewBinding.login.visibility = View.VISIBLE
        } else {
            // INVISIBLE hides the login link for non-premium users but keeps its space in the
            // layout.
            viewBinding.login.visibility = View.INVISIBLE
        }

        lifecycle.addObserver(viewModel)
    }

}
