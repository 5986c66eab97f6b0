/*
 * Shows the current-role question of onboarding flow G. It reads OnboardingGScreenData from its
 * arguments, builds its view model through OnboardingFViewModelFactory and fetches a purchase
 * navigator from the app component. Two buttons and three checkable options are wired to listeners
 * that all receive the fragment. Every view creation clears the three options and registers the
 * view model as a lifecycle observer, which is removed again when the view is destroyed.
 */
package com.weldalio.android.presentation.view.fragments.onboardingg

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
import onboarding.OnboardingFViewModelFactory
import s4.PurchaseNavigator
import steps.DogParentCheckedListener
import steps.OtherCheckedListener
import steps.RoleCheckedListener
import steps.RoleClickListener

class CurrentRoleOnboardingGFragment :
    BaseFragment(R.layout.current_role_onboarding_e_fragment) {

    lateinit var viewModel: CurrentRoleOnboardingGViewModel
    lateinit var paywallDelegate: PurchaseNavigator

    private val viewBinding by viewBinding(ViewBindingFactory())

    /**
     * Looked up under the "OnboardingGScreenData" key, not the F key. It throws on first read if
     * the entry is missing or of another type.
     */
    val screenData: OnboardingGScreenData by lazy {
        (requireArguments().getParcelable<Parcelable>("OnboardingGScreenData") as OnboardingGScreenData)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Fails with a NullPointerException if no AppComponent is found.
        paywallDelegate = findComponent(AppComponent::class.java)!!.purchaseNavigator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingFViewModelFactory(this))
        )[CurrentRoleOnboardingGViewModel::class.java]

        // Both buttons share RoleClickListener, and the second argument (0 for continue, 1 for
        // back) is what separates them.
        viewBinding.continueButton.setOnClickListener(RoleClickListener(this, 0))
        viewBinding.backButton.setOnClickListener(RoleClickListener(this, 1))
        viewBinding.buttonSwitchAnyway.setCheckedStateListener(RoleCheckedListener(this))
        viewBinding.dogParent.setCheckedStateListener(DogParentCheckedListener(this))
        viewBinding.other.setCheckedStateListener(OtherCheckedListener(this))

        // Start with no role selected.
        viewBinding.buttonSwitchAnyway.setChecked(false)
        viewBinding.dogParent.setChecked(false)
        viewBinding.other.setChecked(false)

        // Registering here runs the view model's onCreate right away, so the dog-parent screen
        // event is sent again each time the view is rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    class ViewBindingFactory : (Fragment) -> CurrentRoleOnboardingEFragmentBinding {
        override fun invoke(view: Fragment): CurrentRoleOnboardingEFragmentBinding {
            return CurrentRoleOnboardingEFragmentBinding.bind(view.requireView())
        }
    }
}
