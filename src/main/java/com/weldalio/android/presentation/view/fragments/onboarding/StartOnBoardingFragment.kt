package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingMFirstFragmentBinding
import app.di.ServiceProvider
import links.OnboardingLinks
import app.onboarding3.OnboardingScreenData
import app.navigation.OnboardingStep as Screen
import services.OnboardingNavigator

class StartOnBoardingFragment : BaseScreenFragment(R.layout.onboarding_m_first_fragment) {

    private val binding by viewBinding(OnboardingMFirstFragmentBinding::bind)

    val onboardingData by lazy {
        // Throws if the arguments lack an OnboardingScreenData stored under its class name.
        requireArguments().getParcelable<OnboardingScreenData>(OnboardingScreenData::class.java.name)!!
    }

    /**
     * Set only by the start button in the non-redesign path. onResume consumes it once, so
     * returning from the type-of-onboarding flow opens the second onboarding a single time.
     */
    var shouldShowSecondOnboarding = false

    private lateinit var onboardingNavigator: OnboardingNavigator

    override fun injectDependencies() {
        super.injectDependencies()
        val serviceProvider = getComponent<ServiceProvider>()!!
        onboardingNavigator = serviceProvider.getNetworkClient()
    }

    override fun onPurchaseRequested() {
        popScreenInteractor.openScreen()
    }

    override fun onResume() {
        super.onResume()
        // The redesign check is repeated in case the preference changed while the other flow was
        // open.
        if (!isHomeRedesignV2() && shouldShowSecondOnboarding) {
            openScreenInteractor.openScreen(
                Screen.SECOND_ONBOARDING,
                onboardingData
            )
            shouldShowSecondOnboarding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getAnalytics().trackEvent(
            "screen_onboard_welcome",
            mapOf<String, String>(
                "onboarding" to onboardingData.typeOfOnBoarding,
                "paywallTest" to onboardingData.typeOfPaywall
            )
        )

        binding.btnStart.setOnClickListener {
            if (isHomeRedesignV2()) {
                openScreenInteractor.openScreen(
                    Screen.REDESIGN_ONBOARDING_QUESTION_1_DOG_STATUS,
                    onboardingData
                )
            } else {
                shouldShowSecondOnboarding = true
                onboardingNavigator.openTypeOfOnboarding()
            }

        }
        binding.btnLogin.setOnClickListener {
            openScreenInteractor.openScreen(Screen.LOGIN, onboardingData)
        }
        // Analytics events raised by the start button or agreement text are forwarded to the
        // tracker.
        OnboardingLinks.setup(binding.btnStart, binding.tvAgreement) {
            getAnalytics().trackEvent(it)
        }

        if (isHomeRedesignV2()) {
            binding.btnLogin.isVisible = true
        } else {
            // Invisible rather than gone, so the hidden login button still takes its layout space.
            binding.btnLogin.isInvisible = true
        }
    }
}
