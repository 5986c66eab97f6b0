/*
 * Shows the wannabe-or-dog-parent choice in onboarding flow F. A purchase navigator is fetched
 * from the app component during dependency injection, and the view model comes from
 * OnboardingFViewModelFactory given this fragment. The continue button and the two checkable
 * options each get a listener that receives the fragment. The view model observes the fragment
 * lifecycle from view creation until view destruction.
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
import com.weldalio.android.databinding.WannableDogParentOnboardingEFragmentBinding
import di.AppComponent
import app.base.ViewModelFactory
import listeners.OnboardingClickListener
import onboarding.OnboardingFScreenData
import onboarding.OnboardingFViewModelFactory
import onboarding.OnboardingParentCheckedListener
import onboarding.OnboardingWannabeCheckedListener
import s4.PurchaseNavigator

class WannabeDogParentOnBoardingFFragment :
    BaseFragment(R.layout.wannable_dog_parent_onboarding_e_fragment) {

    lateinit var viewModel: WannabeDogParentOnBoardingFViewModel
    /**
     * Set in injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paywallDelegate: PurchaseNavigator

    private val viewBinding by viewBinding(ViewBindingFactory())

    val screenData: OnboardingFScreenData by lazy {
        (requireArguments().getParcelable<Parcelable>("OnboardingFScreenData") as OnboardingFScreenData)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! makes a missing AppComponent fail here with a NullPointerException instead of
        // leaving paywallDelegate unset.
        paywallDelegate = findComponent(AppComponent::class.java)!!.purchaseNavigator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingFViewModelFactory(this))
        )[WannabeDogParentOnBoardingFViewModel::class.java]

        viewBinding.continueButton.setOnClickListener(
            OnboardingClickListener(
                this
            )
        )
        // Each option has its own listener class, rather than one shared listener told apart by an
        // argument.
        viewBinding.wannableView.setCheckedStateListener(OnboardingWannabeCheckedListener(this))
        viewBinding.dogParentView.setCheckedStateListener(OnboardingParentCheckedListener(this))

        // Registration catches the observer up to the current state, which triggers the view
        // model's onCreate and its screen event for every new view.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    class ViewBindingFactory : (Fragment) -> WannableDogParentOnboardingEFragmentBinding {
        override fun invoke(view: Fragment): WannableDogParentOnboardingEFragmentBinding {
            return WannableDogParentOnboardingEFragmentBinding.bind(view.requireView())
        }
    }
}
