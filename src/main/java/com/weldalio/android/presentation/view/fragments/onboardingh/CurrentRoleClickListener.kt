package com.weldalio.android.presentation.view.fragments.onboardingh

import android.view.View
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingData
import onboarding.storeVariantRole
import onboarding.variantArgs

/**
 * A role of the onboarding H role screen (index 0 a puppy's parent, 1 an adult dog's parent, the
 * rest no dog yet): stores it and opens the goals step for it, as the built role screen does.
 */
class CurrentRoleClickListener(val fragment: CurrentRoleOnboardingHFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dogType = minOf(index + 1, 3)
        fragment.storeVariantRole(dogType)
        val args = fragment.variantArgs()
        fragment.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.THIRD_ONBOARDING_B,
            OnboardingData("ThirdOnboardingScreenData", args.typeOfOnBoarding, args.typeOfPaywall, dogType)
        )
    }
}
