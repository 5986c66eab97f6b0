/*
 * Shows a fixed onboarding page whose title, description and text padding are set in code, after
 * logging a screen event tagged with the onboarding type. The screen data is read lazily and cast
 * to OnboardingScreenData, so the first read, made here in onViewCreated, fails if getScreenData
 * returns anything else. Back closes the screen; the main button pushes the fourth onboarding step
 * with animation and passes the same data object on unchanged.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import app.navigation.OnboardingStep
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.R
import com.weldalio.android.databinding.SecondOnBoardingFragmentBinding
import app.onboarding3.OnboardingScreenData
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding

class SecondOnBoardingFragment : BaseScreenFragment(R.layout.second_on_boarding_fragment) {

    val onboardingData: OnboardingScreenData by lazy {
        getScreenData() as OnboardingScreenData
    }
    val viewBinding: SecondOnBoardingFragmentBinding by viewBinding({ fragment: Fragment -> SecondOnBoardingFragmentBinding.bind(fragment.requireView()) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent(
            "screen_onboard_whatWeHave", mapOf(
                "onboarding" to onboardingData.typeOfOnBoarding
            )
        )
        viewBinding.titleText.text = getString(R.string.second_on_boarding_b_title)
        viewBinding.descriptionText.text =
            getString(R.string.second_on_boarding_d_description)
        // Both values come from dimension resources rounded to whole pixels.
        val horizontalMargin = resources.getDimensionPixelOffset(R.dimen.padding_medium_large)
        val verticalMargin = resources.getDimensionPixelOffset(R.dimen.padding_tiny)
        // setPaddingRelative uses start and end rather than left and right, so the side padding
        // follows the layout direction in right-to-left locales; only the title gets a top inset.
        viewBinding.titleText.setPaddingRelative(
            horizontalMargin,
            verticalMargin,
            horizontalMargin,
            0
        )
        viewBinding.descriptionText.setPaddingRelative(
            horizontalMargin,
            0,
            horizontalMargin,
            0
        )
        with(viewBinding) {
            backImage.setOnClickListener { popScreenInteractor.openScreen() }
            button.setOnClickListener {
                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.FOURTH_ONBOARDING, onboardingData)
            }
        }
    }

}
