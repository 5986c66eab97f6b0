/*
 * Sets up the second onboarding screen. It gets its view model through a factory and registers it
 * as an observer of the fragment's lifecycle while the view exists. It then loads three fixed
 * pages into the view model's UI state and hosts the Compose screen in the layout's ComposeView.
 * The view model is assigned only in onViewCreated, so onPurchaseRequested and onDestroyView need
 * that step to have run first.
 */
package com.weldalio.android.presentation.view.fragments.onboardingn.second

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.R
import app.listeners.BaseScreenFragment
import kotlinx.coroutines.flow.update
import app.onboarding.OnboardingNSecondAction
import app.onboarding.OnboardingNSecondFactory
import app.onboarding.OnboardingSecondItem
import app.onboarding.OnboardingViewModel
import app.onboarding.OnboardingSecondScreen

class OnboardingNSecondFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    /**
     * Created on first access, which happens when the Compose content first runs. Every
     * recomposition then reuses the same OnboardingNSecondAction instance.
     */
    val lazyHelper = lazy {
        OnboardingNSecondAction(this)
    }

    lateinit var viewModel: OnboardingViewModel

    override fun setupInsets(view: View) {}

    /**
     * Because viewModel is lateinit, calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun onPurchaseRequested() {
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver call in onViewCreated, so the view model stops getting the
        // fragment's lifecycle events once the view is gone.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so the factory runs only on first creation.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(OnboardingNSecondFactory(this))
        )[OnboardingViewModel::class.java]
        lifecycle.addObserver(viewModel)
        // The strings are resolved here, so they follow the locale in effect when the view is
        // created. Pages are numbered 1 to 3, and each has two extra drawables.
        val items = listOf(
            OnboardingSecondItem(
                1,
                R.drawable.onboarding_second_n_state_1,
                getString(R.string.btn_continue),
                getString(R.string.onboarding_second_n_state_1_title),
                getString(R.string.onboarding_second_n_state_1_description),
                R.drawable.onboarding_second_an_im_state_1_1,
                R.drawable.onboarding_second_an_im_state_1_2
            ),
            OnboardingSecondItem(
                2,
                R.drawable.onboarding_second_n_state_2,
                getString(R.string.btn_continue),
                getString(R.string.onboarding_second_n_state_2_title),
                getString(R.string.onboarding_second_n_state_2_description),
                R.drawable.onboarding_second_an_im_state_2_1,
                R.drawable.onboarding_second_an_im_state_2_2
            ),
            OnboardingSecondItem(
                3,
                R.drawable.onboarding_second_n_state_3,
                getString(R.string.btn_continue),
                getString(R.string.onboarding_second_n_state_3_title),
                getString(R.string.onboarding_second_n_state_3_description),
                R.drawable.onboarding_second_an_im_state_3_1,
                R.drawable.onboarding_second_an_im_state_3_2
            )
        )
        // update applies copy atomically. The count (3) and the list fill the first two
        // constructor parameters of the state by position, and every other field keeps its current
        // value.
        viewModel.mutableUiState.update { it.copy(items.size, items) }

        // The !! throws NullPointerException if the layout has no vCompose view.
        val composeView = view.findViewById<ComposeView>(R.id.vCompose)!!
        composeView.setContent {
            OnboardingSecondScreen(viewModel = viewModel, actions = lazyHelper.value)
        }
    }
}
