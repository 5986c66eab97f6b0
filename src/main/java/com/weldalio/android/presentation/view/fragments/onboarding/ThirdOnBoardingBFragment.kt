/*
 * Shows the onboarding goal picker, whose title, analytics event and checkbox texts depend on the
 * dog type in the OnboardingData passed as screen data. onViewCreated logs the screen, fills up to
 * four goal checkboxes and wires navigation. Back pops the screen. Skip and the underlined
 * no-goals link both call trackFinalOnboarding, and Continue is handed to a ClickDispatcher built
 * with 0 and this fragment.
 */
package com.weldalio.android.presentation.view.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.ThirdOnBoardingBFragmentBinding
import app.onboarding3.ClickDispatcher
import app.onboarding3.OnboardingData
import app.onboarding3.OnboardingScreenData
import app.navigation.OnboardingStep
import app.navigation.OnboardingStep as Screen
import app.helpers.AppUtils

class ThirdOnBoardingBFragment :
    BaseScreenFragment(R.layout.third_on_boarding_b_fragment) {

    val binding by viewBinding(ThirdOnBoardingBFragmentBinding::bind)

    /**
     * The cast runs on first read, which is the analytics call in onViewCreated. Screen data that
     * is not an OnboardingData throws ClassCastException there.
     */
    val goalData by lazy {
        getScreenData() as OnboardingData
    }

    var goal = "none"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dogType: 1 = puppy, 2 = adult dog, anything else = no dog yet
        analytics.trackEvent(
            when (goalData.dogType) {
                1 -> "screen_onboard_puppyGoal"
                2 -> "screen_onboard_adultGoal"
                else -> "screen_onboard_noDog"
            },
            mapOf<String, String>(
                "onboarding" to goalData.typeOfOnBoarding
            )
        )

        binding.tvNoGoals.text = AppUtils.underlineText(getString(R.string.third_on_boarding_c_goal))

        // Only dogType 3 gets the second title and loses the no-goals link. isInvisible keeps the
        // link's space in the layout, unlike the isGone calls below. Other values besides 1 and 2
        // keep the first title but still fall into the else branch for goals.
        if (goalData.dogType == 3) {
            binding.tvTitle.text = getString(R.string.third_on_boarding_c_title_2)
            binding.tvNoGoals.isInvisible = true
        } else {
            binding.tvTitle.text = getString(R.string.third_on_boarding_c_title_1)
        }

        when (goalData.dogType) {
            1 -> {
                binding.cbFirstGoal.setText(R.string.third_on_boarding_c_goal_1_1)
                binding.cbSecondGoal.setText(R.string.third_on_boarding_c_goal_1_2)
                binding.cbThirdGoal.setText(R.string.third_on_boarding_c_goal_1_3)
                binding.cbFourthGoal.isGone = true
            }
            2 -> {
                binding.cbFirstGoal.setText(R.string.third_on_boarding_c_goal_2_1)

                // The second adult goal is shown only when the language resource is "en". Its text
                // is still set below, so a non-en build with dogType 2 shows just goals 2_1, 1_2
                // and 1_3.
                if (getString(R.string.language) == "en")
                    binding.cbSecondGoal.isVisible = true
                else
                    binding.cbSecondGoal.isGone = true

                binding.cbSecondGoal.setText(R.string.third_on_boarding_c_goal_2_2)
                // The adult third and fourth boxes reuse the puppy strings 1_2 and 1_3.
                binding.cbThirdGoal.setText(R.string.third_on_boarding_c_goal_1_2)
                binding.cbFourthGoal.setText(R.string.third_on_boarding_c_goal_1_3)
            }
            else -> {
                binding.cbFirstGoal.setText(R.string.third_on_boarding_c_goal_3_1)
                binding.cbSecondGoal.setText(R.string.third_on_boarding_c_goal_3_2)
                binding.cbThirdGoal.setText(R.string.third_on_boarding_c_goal_3_3)
                binding.cbFourthGoal.isGone = true
            }
        }

        binding.ivBack.setOnClickListener {
            popScreenInteractor.openScreen()
        }

        binding.tvSkip.setOnClickListener {

            trackFinalOnboarding()
        }

        binding.tvNoGoals.setOnClickListener {
            trackFinalOnboarding()
        }
        binding.btnContinue.setOnClickListener(ClickDispatcher(0, this))
    }

    /**
     * Builds a fresh OnboardingScreenData holding only the onboarding and paywall types, so the
     * dog type and any checked goals are not carried to the final step.
     */
    fun trackFinalOnboarding() {
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.FINAL_ONBOARDING, OnboardingScreenData(
                typeOfOnBoarding = goalData.typeOfOnBoarding,
                typeOfPaywall = goalData.typeOfPaywall
            )
        )
    }

}
