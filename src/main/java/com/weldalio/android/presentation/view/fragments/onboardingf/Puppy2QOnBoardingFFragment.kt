/*
 * Shows a three-goal onboarding question. On view creation it gets a fragment-scoped view model,
 * attaches listeners to continue, back and the goal checkboxes, and restores the checked goal from
 * selectedGoal. It then registers the view model as a lifecycle observer, which logs the screen,
 * and onDestroyView unregisters it.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import onboarding.OnboardingFScreenData
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import cardclicks.CardClickListener
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingPuppy2qFragmentBinding
import onboarding.OnboardingButtonClickListener
import onboarding.OnboardingClickListener
import onboarding.OnboardingFViewModelFactory
import app.base.ViewModelFactory
class Puppy2QOnBoardingFFragment: BaseFragment(R.layout.onboarding_puppy_2q_fragment) {

    private val viewBindingDelegate: OnboardingPuppy2qFragmentBinding by viewBinding(OnboardingPuppy2qFragmentBinding::bind)

    lateinit var viewModel: Puppy2QOnBoardingFViewModel

    /**
     * Lazy, so it is read only on first access; it throws if the fragment has no arguments or the
     * key holds no OnboardingFScreenData.
     */
    private val screenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }

    /**
     * Only 1, 2 or 3 checks a box; the default 0 or any other value leaves all three unchecked.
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
        ).get(Puppy2QOnBoardingFViewModel::class.java)

        val binding = getBinding()
        binding.btnContinue.setOnClickListener(
            OnboardingClickListener(
                this,
                0
            )
        )
        binding.ivBack.setOnClickListener(
            OnboardingClickListener(
                this,
                1
            )
        )
        // The first and third goals share one listener type, told apart by 0 and 1, while the
        // second goal uses CardClickListener.
        binding.cbFirstGoal.setOnClickListener(
            OnboardingButtonClickListener(
                this,
                binding,
                0
            )
        )
        binding.cbSecondGoal.setOnClickListener(CardClickListener(this, binding))
        binding.cbThirdGoal.setOnClickListener(
            OnboardingButtonClickListener(
                this,
                binding,
                1
            )
        )

        // Clearing first leaves at most one box checked: selectedGoal = 2 clears all three, then
        // checks only cbSecondGoal. Setting isChecked does not fire the click listeners above.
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

        // The fragment lifecycle is already CREATED here, so the view model's onCreate runs at
        // once.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        viewModel.analytics.logEvent("click_onboarding_back")
        viewModel.navigator.goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without removal, a later addObserver of the same instance would be ignored, and the
        // screen would not be logged again when the view is recreated.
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
