/*
 * Shows the role choice of onboarding E (puppy parent, dog parent or future dog parent) and passes
 * each tap to a CurrentRoleOnBoardingViewModel scoped to this fragment. onViewCreated fetches the
 * view model, feeds it from the three checked-state listeners and registers it as a lifecycle
 * observer, which onDestroyView removes again. Back and skip go through OnboardingClickListener
 * and OnboardingClickListener2, both built with this fragment and 1.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import app.listeners.OnboardingClickListener2
import app.listeners.OnboardingClickListener
import app.onboarding4.CurrentRoleViewModelProvider
import app.onboarding4.CurrentRoleOnBoardingCallback
import app.onboarding4.OnboardingEScreenData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.CurrentRoleOnboardingEFragmentBinding
import app.di.ServiceProvider
import app.base.ViewModelFactory
import app.onboarding3.OnboardingScreenData
import app.analytics.ResourceProvider
import app.onboarding4.CurrentRoleOnBoardingViewModel

class CurrentRoleOnBoardingEFragment : BaseScreenFragment(R.layout.current_role_onboarding_e_fragment) {

    private val binding by viewBinding(CurrentRoleOnboardingEFragmentBinding::bind)

    /**
     * roleData holds the Lazy itself, not its value. Readers use roleData.value, and only then
     * does the cast to OnboardingEScreenData run.
     */
    val roleData = lazy {
        getScreenData() as OnboardingEScreenData
    }

    lateinit var resourceManager: ResourceProvider

    lateinit var viewModel: CurrentRoleOnBoardingViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    /**
     * Undoes the addObserver at the end of onViewCreated, so the view model gets lifecycle events
     * only while a view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the fragment, so the same instance survives a rebuilt view
        // and the factory runs only when none is stored yet.
        viewModel =
            ViewModelProvider(
                this, ViewModelFactory(CurrentRoleViewModelProvider(this))
            )[CurrentRoleOnBoardingViewModel::class.java]

        binding.ivBack.setOnClickListener(OnboardingClickListener(this, 1))
        binding.tvSkip.setOnClickListener(OnboardingClickListener2(this, 1))
        // E moves on when a role is tapped: the shared layout's Continue (K's) has nothing to do here.
        binding.btnContinue.visibility = View.GONE
        binding.puppyParent.setCheckedStateListener { viewModel.onPuppyParentChecked(it) }

        binding.dogParent.setCheckedStateListener { viewModel.onDogParentChecked(it) }
        binding.wannabeDogParent.setCheckedStateListener(CurrentRoleOnBoardingCallback(this))


        // Each view build starts with all three roles unchecked, whatever was checked before.
        binding.puppyParent.setChecked(false)
        binding.dogParent.setChecked(false)
        binding.wannabeDogParent.setChecked(false)

        lifecycle.addObserver(viewModel)
    }

}
