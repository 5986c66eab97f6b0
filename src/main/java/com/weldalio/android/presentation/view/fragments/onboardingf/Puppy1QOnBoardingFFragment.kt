/*
 * Runs one onboarding question screen with three goal cards and continue and back controls.
 * onViewCreated gets the view model, wires clicks to listener objects that receive this fragment
 * and its binding, restores the card check from selectedGoal, and registers the view model as a
 * lifecycle observer; onDestroyView removes it. onBackPressed depends on the lateinit viewModel
 * that onViewCreated sets.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingPuppy1qFragmentBinding
import app.base.ViewModelFactory
import handlers.Puppy1QCardClickListener
import onboarding.OnboardingFScreenData
import onboarding.OnboardingFViewModelFactory
import onboarding.Puppy1QActionClickListener
import onboarding.Puppy1QGoalClickListener

class Puppy1QOnBoardingFFragment :
    BaseFragment(R.layout.onboarding_puppy_1q_fragment) {

    lateinit var viewModel: Puppy1QOnBoardingFViewModel

    /**
     * 0 restores no card, 1 to 3 each pick one card, and any other value leaves all three
     * unchecked.
     */
    var selectedGoal = 0

    val viewBinding: OnboardingPuppy1qFragmentBinding by viewBinding(Puppy1QBindingFactory())

    /**
     * Read once, on first access; it throws if the arguments or the "OnboardingFScreenData" entry
     * are missing.
     */
    val screenData: OnboardingFScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }

    class Puppy1QBindingFactory : Function1<Fragment, OnboardingPuppy1qFragmentBinding> {
        override fun invoke(fragment: Fragment): OnboardingPuppy1qFragmentBinding {
            return OnboardingPuppy1qFragmentBinding.bind(fragment.requireView())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(OnboardingFViewModelFactory(this)))
            .get(Puppy1QOnBoardingFViewModel::class.java)
        // Both buttons share one listener type, and only the int argument differs.
        viewBinding.btnContinue.setOnClickListener(Puppy1QActionClickListener(this, 0))
        viewBinding.ivBack.setOnClickListener(Puppy1QActionClickListener(this, 1))
        // The first and third cards share a listener type, told apart by 0 and 1, while the second
        // card uses its own type.
        viewBinding.cbFirstGoal.setOnClickListener(Puppy1QGoalClickListener(this, viewBinding, 0))
        viewBinding.cbSecondGoal.setOnClickListener(Puppy1QCardClickListener(this, viewBinding))
        viewBinding.cbThirdGoal.setOnClickListener(Puppy1QGoalClickListener(this, viewBinding, 1))
        // Clearing all three first leaves at most one card checked after the restore.
        resetChecks()
        // Restore the previously selected goal card (1..3)
        when (selectedGoal) {
            1 -> viewBinding.cbFirstGoal.isChecked = true
            2 -> viewBinding.cbSecondGoal.isChecked = true
            3 -> viewBinding.cbThirdGoal.isChecked = true
        }
        // The fragment is already past CREATED here, so addObserver replays ON_CREATE and the view
        // model's onCreate runs on each view creation.
        lifecycle.addObserver(viewModel)
    }

    fun resetChecks() {
        viewBinding.cbFirstGoal.isChecked = false
        viewBinding.cbSecondGoal.isChecked = false
        viewBinding.cbThirdGoal.isChecked = false
    }

    override fun onBackPressed() {
        viewModel.run {
            analytics.logEvent("click_onboarding_back")
            router.closeOnboarding()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

}
