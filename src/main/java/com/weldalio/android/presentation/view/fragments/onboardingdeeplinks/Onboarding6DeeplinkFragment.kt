/*
 * Shows a three-option goal picker reached from an onboarding deeplink and keeps at most one
 * choice in selectedGoal. Continue logs that choice and opens the onboarding default paywall. Back
 * presses and the back icon log the same event and leave through the view model's router. The
 * purchase navigator is set in onAttach and the view model in onViewCreated, so both must exist
 * before any click or back handler runs. The view model observes the fragment's lifecycle only
 * between onViewCreated and onDestroyView, and that observation triggers its screen logging on
 * start.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import com.weldalio.android.databinding.Onboarding6DeeplinksFragmentBinding
import app.base.ViewModelFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import d5.AppComponent
import onboarding.OnboardingDeeplinkScreenData
import s4.PurchaseNavigator
import base.BaseFragment
import providers.ViewModelCreator
class Onboarding6DeeplinkFragment :  BaseFragment(R.layout.onboarding_6_deeplinks_fragment) {

    private lateinit var viewModel: Onboarding6DeeplinkViewModel
    /**
     * Set in onAttach from the app component; the !! throws if no component is found, and the
     * Continue handler reads its propertiesProvider.
     */
    private lateinit var coordinator: PurchaseNavigator

    private val screenData: OnboardingDeeplinkScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("OnboardingDeeplinkScreenData") as OnboardingDeeplinkScreenData
    }
    private val viewBinding by viewBinding(Onboarding6DeeplinksFragmentBinding::bind)

    /**
     * 0 means no goal chosen; 1 to 3 map to the first, second and third checkbox. It lives on the
     * fragment, not the view, so it outlives view recreation while the fragment is kept, but it is
     * not written to the saved state bundle.
     */
    private var selectedGoal = 0

    override fun onAttach() {
        super.onAttach()
        coordinator = findComponent(AppComponent::class.java)!!.purchaseNavigator()
    }

    override fun onBackPressed() {
        viewModel.analytics.logEvent("click_onboarding_back")
        viewModel.router.goBack()
    }

    private fun clearGoalSelection() {
        with(viewBinding) {
            cbFirstGoal.isChecked = false
            cbSecondGoal.isChecked = false
            cbThirdGoal.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider returns the instance already scoped to this fragment when one exists, so
        // the factory builds it only the first time.
        viewModel = ViewModelProvider(this, ViewModelFactory(ViewModelCreator(this))).get(Onboarding6DeeplinkViewModel::class.java)

        with(viewBinding) {
            ivBack.setOnClickListener {
                viewModel.analytics.logEvent("click_onboarding_back")
                viewModel.router.goBack()
            }

            btnContinue.setOnClickListener {
                // If no box was tapped the goal is logged as 0; the true argument goes to
                // navigateToPaywall unchanged.
                viewModel.analytics.logEvent("click_onboarding_goal_lang", mapOf("lang" to viewModel.appSettings.getLang(), "goal" to selectedGoal))
                viewModel.analytics.logEvent("ub_onboarding_napopayidet")
                viewModel.paywallRouter.navigateToPaywall(coordinator.propertiesProvider.onboardingDefaultPaywall(), true)
            }

            cbFirstGoal.setOnClickListener {
                // The checkbox toggles itself before this listener runs, so clearing and then
                // checking keeps an already-checked box checked when it is tapped again. For
                // example, tapping the second box sets selectedGoal to 2 and leaves only that box
                // checked.
                selectedGoal = 1
                clearGoalSelection()
                cbFirstGoal.isChecked = true
            }
            cbSecondGoal.setOnClickListener {
                selectedGoal = 2
                clearGoalSelection()
                cbSecondGoal.isChecked = true
            }
            cbThirdGoal.setOnClickListener {
                selectedGoal = 3
                clearGoalSelection()
                cbThirdGoal.isChecked = true
            }
        }

        // Re-applies the stored choice to the new view; 0 leaves the boxes as inflated.
        when (selectedGoal) {
            1 -> viewBinding.cbFirstGoal.isChecked = true
            2 -> viewBinding.cbSecondGoal.isChecked = true
            3 -> viewBinding.cbThirdGoal.isChecked = true
        }

        // Added while the fragment is only created, so the observer's onStart runs once the
        // fragment reaches started.
        lifecycle.addObserver(viewModel)
    }
}
