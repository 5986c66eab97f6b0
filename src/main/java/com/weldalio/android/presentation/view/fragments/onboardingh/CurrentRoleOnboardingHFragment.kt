/*
 * Shows the H-flow screen where the user picks a current role from five options. Injection fetches
 * a role provider from the app component. onViewCreated builds the view model through a factory,
 * gives each option a click listener carrying its index and registers the view model as a
 * lifecycle observer. Back presses go to the view model, which logs the click and then closes.
 */
package com.weldalio.android.presentation.view.fragments.onboardingh

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.SixthOnBoardingFragmentBinding
import di.AppComponent
import app.base.ViewModelFactory
import onboarding.OnboardingFViewModelFactory as ViewModelComponentProvider
import s4.PurchaseNavigator

class CurrentRoleOnboardingHFragment :
    BaseFragment(R.layout.sixth_on_boarding_fragment) {

    class CurrentRoleOnboardingHBindingFactory :
        (Fragment) -> SixthOnBoardingFragmentBinding {
        override fun invoke(fragment: Fragment): SixthOnBoardingFragmentBinding =
            SixthOnBoardingFragmentBinding.bind(fragment.requireView())
    }

    private val viewBinding: SixthOnBoardingFragmentBinding by viewBinding(CurrentRoleOnboardingHBindingFactory())
    private lateinit var viewModel: CurrentRoleOnboardingHViewModel
    private lateinit var roleProvider: PurchaseNavigator
    /**
     * Read lazily; it throws when the arguments are absent or the entry is missing or of another
     * type.
     */
    private val screenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingHScreenData") as OnboardingHScreenData
    }

    override fun inject() {
        super.inject()
        // The !! throws a NullPointerException when no AppComponent is found, and roleProvider
        // stays uninitialized until this line runs.
        val component = getComponent(AppComponent::class.java)!!
        roleProvider = component.roleProvider()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addObserver below, so the view model observes only while a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = ViewModelFactory(ViewModelComponentProvider(this))
        viewModel = ViewModelProvider(this, factory)[CurrentRoleOnboardingHViewModel::class.java]
        // Indexes are zero-based and follow the views in order, so roleOption1 sends 0 and
        // roleOption5 sends 4.
        viewBinding.roleOption1.setOnClickListener(CurrentRoleClickListener(this, 0))
        viewBinding.roleOption2.setOnClickListener(CurrentRoleClickListener(this, 1))
        viewBinding.roleOption3.setOnClickListener(CurrentRoleClickListener(this, 2))
        viewBinding.roleOption4.setOnClickListener(CurrentRoleClickListener(this, 3))
        viewBinding.roleOption5.setOnClickListener(CurrentRoleClickListener(this, 4))
        // Registering after the listeners delivers onCreate immediately, so the screen view is
        // logged once per view creation.
        lifecycle.addObserver(viewModel)
    }

    override fun onBackPressed() {
        viewModel.onBackClicked()
    }
}
