/*
 * Runs one onboarding question screen with three goal cards and continue and back controls.
 * onViewCreated gets the view model, wires clicks to listener objects that receive this fragment,
 * rebuilds the card checks from selectedGoal, and registers the view model as a lifecycle
 * observer; onDestroyView removes it. onBackPressed uses the lateinit viewModel, so it relies on
 * onViewCreated having run.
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
import com.weldalio.android.databinding.OnboardingAdult3qFragmentBinding
import app.base.ViewModelFactory
import listeners.CardClickListener
import onboarding.ActionClickListener
import onboarding.GoalClickListener
import onboarding.OnboardingFScreenData
import onboarding.OnboardingFViewModelFactory

class Adult3QOnBoardingFFragment :
    BaseFragment(R.layout.onboarding_adult_3q_fragment) {

    lateinit var viewModel: Adult3QOnBoardingFViewModel

    /**
     * 0 restores no card, 1 to 3 each pick one card, and any other value leaves all three
     * unchecked.
     */
    var selectedGoal = 0

    val viewBinding: OnboardingAdult3qFragmentBinding by viewBinding(Adult3QBindingFactory())

    /**
     * Read once, on first access; it throws if the arguments or the "OnboardingFScreenData" entry
     * are missing.
     */
    val screenData: OnboardingFScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }

    class Adult3QBindingFactory : Function1<Fragment, OnboardingAdult3qFragmentBinding> {
        override fun invoke(fragment: Fragment): OnboardingAdult3qFragmentBinding {
            return OnboardingAdult3qFragmentBinding.bind(fragment.requireView())
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(OnboardingFViewModelFactory(this)))
            .get(Adult3QOnBoardingFViewModel::class.java)
        // Both buttons share one listener type, and only the int argument differs.
        viewBinding.btnContinue.setOnClickListener(ActionClickListener(this, 0))
        viewBinding.ivBack.setOnClickListener(ActionClickListener(this, 1))
        viewBinding.cbFirstGoal.setOnClickListener(GoalClickListener(this, viewBinding, 0))
        viewBinding.cbSecondGoal.setOnClickListener(CardClickListener(this, viewBinding))
        viewBinding.cbThirdGoal.setOnClickListener(GoalClickListener(this, viewBinding, 1))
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
            // The event is logged before the router closes onboarding.
            analytics.logEvent("click_onboarding_back")
            router.closeOnboarding()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

}
