/*
 * Shows an onboarding step where the user toggles three role options, then continues or skips.
 * onViewCreated builds a CurrentRoleViewModel from the base fragment's analytics, push and pop
 * screen interactors and prefs, the router set in injectDependencies, and screen data from
 * OnboardingKDataSupplier. It then hands the fragment to click and checked-state listener objects.
 * The view model observes the lifecycle from the end of onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import app.onboarding5.OnboardingKDataSupplier
import app.onboarding5.OnboardingKScreenData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.CurrentRoleOnboardingEFragmentBinding
import app.di.ServiceProvider
import app.lanvolor.LanvoLorBehaviorClickListener
import listeners.SkipClickListener
import app.onboarding5.AdultRoleChoiceListener
import app.onboarding5.CurrentRoleChoiceListener
import app.onboarding5.CurrentRoleViewModel
import app.onboarding5.NoDogChoiceListener
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
class CurrentRoleOnBoardingKFragment :
    BaseScreenFragment(R.layout.current_role_onboarding_e_fragment) {

    private val viewBinding by viewBinding(CurrentRoleOnboardingEFragmentBinding::bind)

    private val screenArguments by lazy { arguments }

    /**
     * Assigned only in onViewCreated. onPurchaseRequested and onDestroyView read it, so reaching
     * them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CurrentRoleViewModel

    lateinit var router: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws a NullPointerException if the component lookup returns null. The view
        // model factory reads router, so router must be assigned before the view model is first
        // created.
        getComponent(ServiceProvider::class.java)!!.resourceManager.let {
            router = it
        }
    }

    override fun onPurchaseRequested() {
        // A purchase request on this screen is routed to the view model's goBack rather than
        // handled in the fragment.
        viewModel.goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider reuses an instance already stored for this fragment. So the factory
        // lambda, and with it the supplier call and the cast, runs only on first creation. The
        // cast throws ClassCastException if the supplier returns another type.
        viewModel = ViewModelProvider(this, ViewModelFactory { CurrentRoleViewModel(analytics, OnboardingKDataSupplier(0, this)() as OnboardingKScreenData, pushScreenInteractor, popScreenInteractor, prefs, router) })[CurrentRoleViewModel::class.java]
        viewBinding.btnContinue.setOnClickListener(LanvoLorBehaviorClickListener(this, 1))
        viewBinding.tvSkip.setOnClickListener(SkipClickListener(this, 1))


        viewBinding.currentRoleOption.setCheckedStateListener(CurrentRoleChoiceListener(this))
        viewBinding.adultRoleOption.setCheckedStateListener(AdultRoleChoiceListener(this))
        viewBinding.noDogOption.setCheckedStateListener(NoDogChoiceListener(this))

        // The reset runs on every view creation, after the listeners are attached. A recreated
        // view therefore starts with all three options unchecked, even when the view model is
        // reused.
        viewBinding.currentRoleOption.setChecked(false)
        viewBinding.adultRoleOption.setChecked(false)
        viewBinding.noDogOption.setChecked(false)


        // Added last and removed in onDestroyView, so the view model observes the lifecycle only
        // while this view exists.
        lifecycle.addObserver(viewModel)
    }

}
