/*
 * Lets the user pick which kind of dog parent they are, after logging a screen event tagged with
 * the onboarding type. Skip, puppy and adult taps go to click-listener classes that each receive
 * this fragment, while the dog-parent tap calls navigateToThirdOnboarding directly with 3. That
 * method copies the onboarding and paywall types from the lazily cast screen data into a new
 * OnboardingData carrying the given proportion and pushes the third onboarding step with
 * animation.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.R
import com.weldalio.android.databinding.SixthOnBoardingFragmentBinding
import app.navigation.OnboardingStep
import app.onboarding3.AdultParentClickListener
import app.onboarding3.OnboardingClickListener
import app.onboarding3.OnboardingData
import app.onboarding3.PuppyParentClickListener
import app.onboarding3.OnboardingScreenData
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class SixthOnBoardingFragment : BaseScreenFragment(R.layout.sixth_on_boarding_fragment) {

    val onboardingData: OnboardingScreenData by lazy {
        getScreenData() as OnboardingScreenData
    }
    private val viewBinding: SixthOnBoardingFragmentBinding by viewBinding({ fragment: Fragment -> SixthOnBoardingFragmentBinding.bind(fragment.requireView()) })

    fun navigateToThirdOnboarding(topPositionProportion: Int) {
        // The first argument is a fixed label string and the two types are copied as they stand,
        // so only the proportion varies between calls; for example, the dog-parent tap below
        // passes 3.
        val onboardingBundle = OnboardingData(
            "ThirdOnboardingScreenData",
            onboardingData.typeOfOnBoarding,
            onboardingData.typeOfPaywall,
            topPositionProportion
        )
        pushScreenInteractor.openScreenWithAnimation(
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
            ivBack.setOnClickListener { popScreenInteractor.openScreen() }
            tvSkip.setOnClickListener(OnboardingClickListener(this@SixthOnBoardingFragment, 0))
            puppyContainer.setOnClickListener(PuppyParentClickListener(this@SixthOnBoardingFragment))
            adultContainer.setOnClickListener(AdultParentClickListener(this@SixthOnBoardingFragment))
            dogParentContainer.setOnClickListener { navigateToThirdOnboarding(3) }
        }
    }

}
