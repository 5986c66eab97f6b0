/*
 * Shows the wannabe dog parent screen with a back control and two goal toggles, each handled by
 * its own listener that gets this fragment. A WannabeViewModel gets the analytics, the screen
 * data, the push and pop interactors, the preferences and the ResourceProvider. It observes the
 * lifecycle from onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import app.onboarding4.WannabeDogChoiceListener
import app.onboarding4.WannabePuppyChoiceListener
import app.onboarding4.WannabeBackClickListener
import app.onboarding4.OnboardingEScreenData
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import app.onboarding4.WannabeViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.WannableDogParentOnboardingEFragmentBinding

class WannabeDogParentOnBoardingEFragment :
    BaseScreenFragment(R.layout.wannable_dog_parent_onboarding_e_fragment) {

    /**
     * Holds the ServiceProvider's resourceManager, set in injectDependencies and handed to the
     * view model as its last argument.
     */
    lateinit var navigator: ResourceProvider

    private val viewBinding by viewBinding(WannableDogParentOnboardingEFragmentBinding::bind)

    lateinit var viewModel: WannabeViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if no ServiceProvider component is returned.
        val component = getComponent(ServiceProvider::class.java)!!
        navigator = component.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory<WannabeViewModel> {
            // The screen data must be an OnboardingEScreenData, or the cast throws when the
            // factory runs.
            WannabeViewModel(analytics, getScreenData() as OnboardingEScreenData, pushScreenInteractor, popScreenInteractor, prefs, navigator)
        }
        viewModel = ViewModelProvider(this, factory)[WannabeViewModel::class.java]
        // Back goes through a listener that gets this fragment, not straight to a view model
        // method.
        viewBinding.back.setOnClickListener(WannabeBackClickListener(this))
        // The first toggle is the puppy aim, the second the adoption aim.
        viewBinding.firstGoal.setCheckedStateListener(WannabePuppyChoiceListener(this))
        viewBinding.secondGoal.setCheckedStateListener(WannabeDogChoiceListener(this))
        // Added last, after every listener is set; onDestroyView removes it again.
        lifecycle.addObserver(viewModel)
    }
}
