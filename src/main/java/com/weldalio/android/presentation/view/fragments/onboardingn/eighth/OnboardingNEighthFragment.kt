/*
 * Hosts a Compose onboarding screen inside the base fragment layout. Once the view exists, it
 * obtains an OnboardingNSecondViewModel through a factory and registers it as an observer of the
 * fragment lifecycle. It then seeds the view model's UI state with two titled items and renders
 * OnboardingNEighthContent with the fragment. The view model is unregistered in onDestroyView, so
 * it observes only while the view exists.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.eighth

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider

import app.listeners.BaseScreenFragment

import com.weldalio.android.R

import app.di.ServiceProvider

import app.base.ViewModelFactory

import app.onboarding6.OnboardingThirdItem

import kotlinx.coroutines.flow.update

import app.analytics.ResourceProvider

import screens.OnboardingNEighthContent
import app.onboarding.OnboardingNSecondViewModel

import selected.OnboardingNSelectedCreator

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.zenbenix.ScreenArgsSupplier


class OnboardingNEighthFragment : BaseScreenFragment(R.layout.fragment_base_compose) {
    lateinit var viewModel:OnboardingNSecondViewModel
    lateinit var navigator:ResourceProvider
    val viewModelLazy = lazy(ScreenArgsSupplier(this, 1))

    /**
     * Left empty, so this screen applies no insets of its own to the root view.
     */
    override fun setupInsets(root: View) {
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Throws if the fragment cannot reach a ServiceProvider component.
        navigator = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onPurchaseRequested() {
        popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with addObserver in onViewCreated, so the view model stops getting lifecycle
        // events once the view is gone.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider hands back the view model already stored for this fragment if one
        // exists, so the factory runs only the first time.
        val factory = ViewModelFactory(OnboardingNSelectedCreator(this))
        val vmProvider = ViewModelProvider(this, factory)
        viewModel = vmProvider[OnboardingNSecondViewModel::class.java]
        lifecycle.addObserver(viewModel)
        val items = arrayOf(
            OnboardingThirdItem(
                0,
                getString(R.string.onboarding_eighth_n_item_1_title),
                "",
                true,
            ),
            OnboardingThirdItem(
                1,
                getString(R.string.onboarding_eighth_n_item_2_title),
                "",
                false,
            )
        )
        // A snapshot list lets Compose recompose when items are added, removed or replaced.
        val mutableItems = SnapshotStateList<OnboardingThirdItem>()
        mutableItems.addAll(items.toList())
        // Runs on every view creation, so a reused view model has its items replaced by this fresh
        // pair each time.
        viewModel.mutableUiState.update {
            it.copy(
                0,
                true,
                items = mutableItems
            )
        }

        // Throws if the inflated layout has no view with id vCompose.
        val compose = view.findViewById<ComposeView>(R.id.vCompose)!!
        val content: @Composable() () -> Unit = {
            OnboardingNEighthContent(
                this
            )
        }
        compose.setContent(content)
    }
}
