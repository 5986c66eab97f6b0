package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.R
import com.weldalio.android.databinding.SixthOnBoardingFragmentBinding
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingData
import app.onboarding3.OnboardingScreenData
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class SixthOnBoardingFragment : BaseScreenFragment(R.layout.sixth_on_boarding_fragment) {

    /**
     * This throws on first access if "screen_data" is absent from the arguments.
     */
    val onboardingData: OnboardingScreenData by lazy {
        requireArguments().getParcelable<OnboardingScreenData>("screen_data")!!
    }
    private val viewBinding: SixthOnBoardingFragmentBinding by viewBinding({ fragment: Fragment -> SixthOnBoardingFragmentBinding.bind(fragment.requireView()) })

    /**
     * The proportion value is fixed per choice: 0 for skip, 1 for puppy, 2 for adult and 3 for dog
     * parent. The onboarding and paywall types are carried over from this screen's arguments.
     */
    fun navigateToThirdOnboarding(topPositionProportion: Int) {
        val onboardingBundle = OnboardingData(
            "ThirdOnboardingScreenData",
            onboardingData.typeOfOnBoarding,
            onboardingData.typeOfPaywall,
            topPositionProportion
        )
        pushScreenInteractor.openScreen(
            OnboardingStep.THIRD_ONBOARDING_B,
            onboardingBundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent(
            "screen_onboard_dogParent", mapOf(
                "onboarding" to onboardingData.typeOfOnBoarding
            )
        )
        with(viewBinding) {
            ivBack.setOnClickListener { navigateBack() }
            // Skipping passes 0, which keeps it distinct from the three choices, 1 to 3.
            tvSkip.setOnClickListener { navigateToThirdOnboarding(0) }
            puppyContainer.setOnClickListener { navigateToThirdOnboarding(1) }
            adultContainer.setOnClickListener { navigateToThirdOnboarding(2) }
            dogParentContainer.setOnClickListener { navigateToThirdOnboarding(3) }
        }
    }

}
