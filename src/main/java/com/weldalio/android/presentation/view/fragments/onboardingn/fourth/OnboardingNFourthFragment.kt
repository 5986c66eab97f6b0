/*
 * Hosts a Compose onboarding screen. It creates an OnboardingNViewModel from the fragment's screen
 * interactors, analytics, prefs and the OnboardingPaywallData argument. That view model renders
 * OnboardingNScreens.OnboardingNScreen inside the vCompose view of the shared compose layout, and
 * it observes the fragment lifecycle from onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.fourth

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.R
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import android.os.Parcelable
import app.onboarding.dog.OnboardingNScreens
import app.onboarding6.OnboardingPaywallData
import app.onboarding.dog.OnboardingNViewModel
import app.analytics.ResourceProvider

class OnboardingNFourthFragment: BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: OnboardingNViewModel

    lateinit var router: ResourceProvider

    // No insets are applied on this screen
    override fun setupInsets(view: View) { }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if getComponent cannot supply a ServiceProvider, so that component must be
        // available when dependencies are injected.
        router = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onPurchaseRequested() {
        // A purchase request calls the popScreenInteractor's openScreen with no step given.
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory {
            OnboardingNViewModel(
                popScreenInteractor,
                pushScreenInteractor,
                analytics,
                prefs,
                requireArguments().getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData
            )
        }
        viewModel = ViewModelProvider(this, factory)[OnboardingNViewModel::class.java]
        // Paired with the removal in onDestroyView, so a recreated view does not leave the view
        // model registered twice.
        lifecycle.addObserver(viewModel)

        val content = view.findViewById<ComposeView>(R.id.vCompose)!!
        content.setContent {
            OnboardingNScreens.OnboardingNScreen(viewModel)
        }
    }
}
