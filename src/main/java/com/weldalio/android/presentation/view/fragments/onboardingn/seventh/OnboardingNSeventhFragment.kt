/*
 * Shows the seventh onboarding step, which asks for a dog breed. injectDependencies pulls a
 * resource provider and the dog breeds interactor from two components. onViewCreated builds the
 * view model through a nested factory, attaches it to the lifecycle and composes the screen. After
 * that it starts the breed-loading coroutine through the view model's doWork.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.seventh

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.onboarding.breed.LoadDogBreedsCoroutine
import app.onboarding.breed.OnboardingNSeventhViewModel
import app.onboarding.breed.ViewModelFactory as OnboardingNSeventhViewModelFactory
import app.onboarding.breed.OnboardingSeventhScreen
import app.onboarding.breed.SwitchedSupplier
import com.weldalio.android.R
import app.analytics.ResourceProvider
import app.di.AppGraph
import app.di.ServiceProvider
import app.listeners.BaseScreenFragment
import app.interactors.DogBreedsInteractor

class OnboardingNSeventhFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    val lazyHelper = lazy {
        SwitchedSupplier(0, this)
    }

    lateinit var viewModel: OnboardingNSeventhViewModel
    lateinit var dataSource: ResourceProvider
    lateinit var helper: DogBreedsInteractor

    override fun setupInsets(view: View) {}

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Both lookups use !!, so a missing component ends in NullPointerException.
        dataSource = getComponent(ServiceProvider::class.java)!!.resourceManager
        helper = getComponent(AppGraph::class.java)!!.dogBreedsInteractor
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the addObserver call made each time the view is created.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingNSeventhViewModelFactory(this))
        )[OnboardingNSeventhViewModel::class.java]
        lifecycle.addObserver(viewModel)

        val composeView = view.findViewById<ComposeView>(R.id.vCompose)!!
        composeView.setContent {
            OnboardingSeventhScreen(viewModel)
        }
        // This request runs each time the view is created, including when the fragment comes back
        // from the back stack. It is issued after the content is set.
        viewModel.doWork { LoadDogBreedsCoroutine(viewModel)() }
    }
}
