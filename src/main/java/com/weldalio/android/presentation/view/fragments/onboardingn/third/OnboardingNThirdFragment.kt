/*
 * Sets up one onboarding page whose content is drawn with Compose. Dependencies are injected
 * first, so the router is ready before the view is created. The view model is then built and
 * registered as a lifecycle observer. It gets a fresh UI state holding three items, and the
 * ComposeView renders OnboardingScreen from that view model. The observer is removed again when
 * the view is destroyed.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.third

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import app.onboarding2.OnboardingNDataProvider
import app.di.ServiceProvider
import kotlinx.coroutines.flow.update
import app.onboarding2.OnboardingScreen
import app.onboarding2.OnboardingViewModel
import app.onboarding6.OnboardingThirdItem
import app.analytics.ResourceProvider
import app.base.ViewModelFactory

class OnboardingNThirdFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var router: ResourceProvider

    lateinit var viewModel: OnboardingViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // This must run before onViewCreated because the view model factory reads router. The !!
        // throws if the component is not available.
        router = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    /**
     * Lazy, so the data provider is only built when the factory first reads itemsLazy.value.
     */
    val itemsLazy = lazy { OnboardingNDataProvider(this).onboardingData }

    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun setupInsets(view: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                // ViewModelProvider runs this lambda only when no OnboardingViewModel is stored
                // for this fragment yet. A retained instance keeps its original items and router.
                OnboardingViewModel(itemsLazy.value, prefs, pushScreenInteractor, popScreenInteractor, analytics, router)
            }
        )[OnboardingViewModel::class.java]
        // Added on every view creation and removed in onDestroyView, so the add and remove calls
        // stay paired across view recreation.
        lifecycle.addObserver(viewModel)
        // Ids run 0 to 2, and only the first item is created with the flag set to true.
        val items = mutableStateListOf(
            OnboardingThirdItem(
                0,
                getString(R.string.onboarding_third_n_item_1_title),
                getString(R.string.onboarding_third_n_item_1_description),
                true
            ),
            OnboardingThirdItem(
                1,
                getString(R.string.onboarding_third_n_item_2_title),
                getString(R.string.onboarding_third_n_item_2_description),
                false
            ),
            OnboardingThirdItem(
                2,
                getString(R.string.onboarding_third_n_item_3_title),
                getString(R.string.onboarding_third_n_item_3_description),
                false
            ),
        )
        // Replaces the whole state on each view creation, so a retained view model is reset to
        // index 0 with these items.
        viewModel.mutableUiState.update {
            OnboardingViewModel.UiState(0, true, items)
        }
        // The !! throws if the layout has no vCompose view.
        val compose = view.findViewById<ComposeView>(R.id.vCompose)!!
        compose.setContent {
            OnboardingScreen(viewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
