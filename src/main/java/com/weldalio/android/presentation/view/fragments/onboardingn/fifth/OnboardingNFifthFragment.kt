/*
 * Hosts a Compose onboarding step that shows DogAgeScreen. On view creation, it builds an
 * OnboardingViewModel from the base fragment's interactors, analytics and prefs plus the paywall
 * data passed in its arguments. It observes the fragment lifecycle with that view model until the
 * view is destroyed and sets the screen as the ComposeView content.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.fifth

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import app.listeners.BaseScreenFragment

import com.weldalio.android.R

import android.os.Parcelable
import app.onboarding6.OnboardingPaywallData

import app.di.ServiceProvider

import app.base.ViewModelFactory

import app.onboarding7.DogAgeScreen
import app.onboarding7.OnboardingViewModel

import app.analytics.ResourceProvider


class OnboardingNFifthFragment : BaseScreenFragment(R.layout.fragment_base_compose){
    lateinit var viewModel: OnboardingViewModel
    lateinit var navigator:ResourceProvider
    /**
     * Read only when the factory first builds the view model. Throws if the fragment has no
     * arguments, or if the "OnboardingNScreenData" entry is missing or is not
     * OnboardingPaywallData.
     */
    val viewModelLazy = lazy { requireArguments().getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData }

    override fun setupInsets(root: View) {
    }

    override fun injectDependencies() {
        super.injectDependencies()
        navigator = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onPurchaseRequested() {
        popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda runs only when no OnboardingViewModel is yet stored for this fragment, so
        // later view creations reuse that instance and its data.
        val factory = ViewModelFactory {
            OnboardingViewModel(popScreenInteractor, pushScreenInteractor, analytics, prefs, viewModelLazy.value)
        }
        val vmProvider = ViewModelProvider(this, factory)
        viewModel = vmProvider[OnboardingViewModel::class.java]
        lifecycle.addObserver(viewModel)
        val compose = view.findViewById<ComposeView>(R.id.vCompose)!!
        val content: @Composable (() -> Unit) = {
            DogAgeScreen(viewModel)
        }
        compose.setContent(content)
    }
}
