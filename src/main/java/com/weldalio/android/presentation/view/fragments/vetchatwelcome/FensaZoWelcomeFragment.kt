/*
 * Shows a Compose screen inside a plain layout. injectDependencies takes the resource provider
 * from the ServiceProvider component. onViewCreated obtains FensaZoViewModel, registers it as a
 * lifecycle observer, then sets the Compose content. onDestroyView removes that observer and
 * relies on onViewCreated having assigned viewModel first.
 */
package com.weldalio.android.presentation.view.fragments.vetchatwelcome

import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.weldalio.android.R
import app.analytics.ResourceProvider
import app.di.ServiceProvider
import app.firstsession.TrainingViewModelProvider
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import fensazo.FensaZoViewModel
import fensazo.WelcomeFragmentLambda

class FensaZoWelcomeFragment : BaseScreenFragment(R.layout.fragment_base_compose)
{
    lateinit var viewModel: FensaZoViewModel
    private lateinit var resourceManager: ResourceProvider

    /**
     * Overridden empty, so no inset handling runs for this screen.
     */
    override fun setupInsets(view: View) {}

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws when no ServiceProvider component is available.
        val locator = getComponent(ServiceProvider::class.java)!!
        resourceManager = locator.resourceManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider returns the instance already stored in viewModelStore, so the factory runs
        // only on first creation, not on view recreation.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory { TrainingViewModelProvider(this, 1).get() as FensaZoViewModel },
            defaultViewModelCreationExtras
        )[FensaZoViewModel::class]

        // Registered on the fragment lifecycle and removed in onDestroyView, so the observer lasts
        // only as long as the view.
        lifecycle.addObserver(viewModel)

        view.findViewById<ComposeView>(R.id.vCompose)!!.apply {
            setContent {
                // The call's result is invoked at once, inside the composition.
                WelcomeFragmentLambda(this@FensaZoWelcomeFragment)()
            }
        }
    }
}
