/*
 * Shows the third three-goal onboarding question. On view creation it gets a fragment-scoped view
 * model, wires continue, back and the goal checkboxes to Puppy3Q listeners, and restores the
 * checked goal from selectedGoal. It then registers the view model as a lifecycle observer, which
 * logs the screen, and onDestroyView unregisters it.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import onboarding.OnboardingFScreenData
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import checkboxclicks.Puppy3QCardClickListener
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingPuppy3qFragmentBinding
import onboarding.OnboardingFViewModelFactory
import onboarding.Puppy3QButtonClickListener
import onboarding.Puppy3QClickListener
import app.base.ViewModelFactory
class Puppy3QOnBoardingFFragment: BaseFragment(R.layout.onboarding_puppy_3q_fragment) {

    private val viewBindingDelegate: OnboardingPuppy3qFragmentBinding by viewBinding(OnboardingPuppy3qFragmentBinding::bind)

    lateinit var viewModel: Puppy3QOnBoardingFViewModel

    /**
     * Lazy, so it is read only on first access; it throws if the fragment has no arguments or the
     * key holds no OnboardingFScreenData.
     */
    private val screenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }

    /**
     * Only 1, 2 or 3 checks a box; the default 0 or any other value leaves every box unchecked.
     */
    var selectedGoal = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory(
            OnboardingFViewModelFactory(
                this
            )
        )
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(Puppy3QOnBoardingFViewModel::class.java)

        val binding = getBinding()
        binding.btnContinue.setOnClickListener(
            Puppy3QClickListener(
                this,
                0
            )
        )
        binding.ivBack.setOnClickListener(
            Puppy3QClickListener(
                this,
                1
            )
        )
        // The first and third goals share Puppy3QButtonClickListener, told apart by 0 and 1, while
        // the second goal uses Puppy3QCardClickListener.
        binding.cbFirstGoal.setOnClickListener(
            Puppy3QButtonClickListener(
                this,
                binding,
                0
            )
        )
        binding.cbSecondGoal.setOnClickListener(Puppy3QCardClickListener(this, binding))
        binding.cbThirdGoal.setOnClickListener(
            Puppy3QButtonClickListener(
                this,
                binding,
                1
            )
        )

        // Clearing first leaves at most one box checked: selectedGoal = 3 clears all three, then
        // checks only cbThirdGoal. Setting isChecked does not fire the click listeners above.
        resetCheckboxes()

        when (selectedGoal) {
            1 -> {
                getBinding().cbFirstGoal.isChecked = true
            }
            2 -> {
                getBinding().cbSecondGoal.isChecked = true
            }
            3 -> {
                getBinding().cbThirdGoal.isChecked = true
            }
        }

        // The fragment lifecycle is already CREATED here, so the view model's onCreate runs
        // immediately.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        viewModel.analytics.logEvent("click_onboarding_back")
        viewModel.navigator.goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without removal, re-adding the same instance on the next view would be ignored, and the
        // screen would not be logged again.
        lifecycle.removeObserver(viewModel)
    }

    private fun resetCheckboxes() {
        with(getBinding()) {
            cbFirstGoal.isChecked = false
            cbSecondGoal.isChecked = false
            cbThirdGoal.isChecked = false
        }
    }

    private fun getBinding() = viewBindingDelegate
}
