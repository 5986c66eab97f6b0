package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingMFirstFragmentBinding
import ui.setupAgreement
import app.onboarding3.OnboardingScreenData
import app.navigation.OnboardingStep
import app.navigation.OnboardingStep as Screen

class StartOnBoardingFragment : BaseScreenFragment(R.layout.onboarding_m_first_fragment) {

    private val binding by viewBinding(OnboardingMFirstFragmentBinding::bind)

    val onboardingData by lazy {
        // Throws if the first argument is not an OnboardingScreenData.
        getScreenData() as OnboardingScreenData
    }

    /**
     * onResume consumes it once, opening the second onboarding a single time. The start button
     * opens that step itself, as the type-of-onboarding flow it waited for has no screen here.
     */
    var shouldShowSecondOnboarding = false

    override fun onPurchaseRequested() {
        popScreenInteractor.openScreen()
    }

    override fun onResume() {
        super.onResume()
        // The redesign check is repeated in case the preference changed while the other flow was
        // open.
        if (!isHomeRedesignV2() && shouldShowSecondOnboarding) {
            pushScreenInteractor.openScreen(
                OnboardingStep.FIRST_START_ONBOARDING,
                onboardingData
            )
            shouldShowSecondOnboarding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent(
            "screen_onboard_welcome",
            mapOf<String, String>(
                "onboarding" to onboardingData.typeOfOnBoarding,
                "paywallTest" to onboardingData.typeOfPaywall
            )
        )

        binding.btnStart.setOnClickListener {
            if (isHomeRedesignV2()) {
                // The redesign's questionnaire has no screen in this build: its start opens the
                // same second step.
                pushScreenInteractor.openScreen(
                    OnboardingStep.FIRST_START_ONBOARDING,
                    onboardingData
                )
            } else {
                pushScreenInteractor.openScreen(OnboardingStep.FIRST_START_ONBOARDING, onboardingData)
            }

        }
        binding.btnLogin.setOnClickListener {
            pushScreenInteractor.openScreen(OnboardingStep.LOGIN, onboardingData)
        }
        // Analytics events raised by the start button or agreement text are forwarded to the
        // tracker.
        setupAgreement(binding.btnStart, binding.tvAgreement) {
            analytics.trackEvent(it)
        }

        if (isHomeRedesignV2()) {
            binding.btnLogin.isVisible = true
        } else {
            // Invisible rather than gone, so the hidden login button still takes its layout space.
            binding.btnLogin.isInvisible = true
        }
    }
}
