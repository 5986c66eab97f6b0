/*
 * Runs the onboarding screen with three role checkboxes and continue and back controls.
 * injectDependencies pulls roleRepository from the app component. onViewCreated gets the view
 * model, attaches listeners that receive this fragment, unchecks all three roles, and registers
 * the view model as a lifecycle observer, which onDestroyView removes.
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
import com.weldalio.android.databinding.CurrentRoleOnboardingEFragmentBinding
import di.AppComponent
import app.base.ViewModelFactory
import onboarding.CurrentRoleActionClickListener
import onboarding.FirstCheckedStateListener
import onboarding.OnboardingFScreenData
import onboarding.OnboardingFViewModelFactory
import onboarding.SecondCheckedStateListener
import onboarding.ThirdCheckedStateListener
import s4.PurchaseNavigator as RolePreferences

class CurrentRoleOnBoardingFFragment : BaseFragment(R.layout.current_role_onboarding_e_fragment) {

    lateinit var viewModel: CurrentRoleOnBoardingFViewModel

    /**
     * Set only in injectDependencies, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roleRepository: RolePreferences

    val viewBinding: CurrentRoleOnboardingEFragmentBinding by viewBinding(CurrentRoleBindingFactory())

    val screenData: OnboardingFScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData
    }

    class CurrentRoleBindingFactory : Function1<Fragment, CurrentRoleOnboardingEFragmentBinding> {
        override fun invoke(fragment: Fragment): CurrentRoleOnboardingEFragmentBinding {
            return CurrentRoleOnboardingEFragmentBinding.bind(fragment.requireView())
        }

    }


    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException when no AppComponent is found; with returns the
        // result of rolePreferences(), which becomes the assigned value.
        roleRepository = with(findComponent(AppComponent::class.java)!!) {
            rolePreferences()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(OnboardingFViewModelFactory(this)))
            .get(CurrentRoleOnBoardingFViewModel::class.java)
        // Both buttons share one listener type, and only the int argument differs.
        viewBinding.btnContinue.setOnClickListener(CurrentRoleActionClickListener(this, 0))
        viewBinding.ivBack.setOnClickListener(CurrentRoleActionClickListener(this, 1))
        // Each role gets its own listener class instead of one shared type with an index.
        viewBinding.cbFirstRole.setCheckedStateListener(FirstCheckedStateListener(this))
        viewBinding.cbSecondRole.setCheckedStateListener(SecondCheckedStateListener(this))
        viewBinding.cbThirdRole.setCheckedStateListener(ThirdCheckedStateListener(this))
        // Every role starts unchecked on each view creation, and no earlier choice is restored
        // here.
        viewBinding.cbFirstRole.isChecked = false
        viewBinding.cbSecondRole.isChecked = false
        viewBinding.cbThirdRole.isChecked = false
        // The fragment is already past CREATED here, so addObserver replays ON_CREATE and the view
        // model's onCreate runs on each view creation.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

}
