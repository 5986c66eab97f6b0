/*
 * Hosts the experts screen as Compose content inside a fragment layout and connects it to
 * ExpertsViewModel. The view model is registered as a lifecycle observer when the view is created
 * and removed when the view is destroyed. Its state LiveData is copied into uiState, a Compose
 * state holder, and each openChatCommand opens the chat step through pushScreenInteractor with
 * animation.
 */
package com.weldalio.android.presentation.view.fragments.experts

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.R
import app.experts.ExpertsScreenContent
import app.experts.ExpertsUiState
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.purchase.DogTrainerCoachingOfferScreenData

class ExpertsFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: ExpertsViewModel

    /**
     * Stays null until the first state emission arrives, and reads of it during composition
     * recompose when it changes.
     */
    val uiState = mutableStateOf<ExpertsUiState?>(null)

    override fun setupInsets(view: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("screen_experts_shown")

        // ViewModelProvider keeps one instance per fragment, so the factory lambda runs only when
        // none exists yet.
        viewModel =
            ViewModelProvider(this, ViewModelFactory { ExpertsViewModel(this) })[ExpertsViewModel::class.java]
        lifecycle.addObserver(viewModel)

        with(viewModel) {
            state.observe(viewLifecycleOwner) {
                uiState.value = it
            }
            openChatCommand.observe(viewLifecycleOwner) {
                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CHAT, it.toData())
            }
        }

        view.findViewById<ComposeView>(R.id.vCompose)!!.setContent(
            content = {
                ExpertsScreenContent(this@ExpertsFragment)
            }
        )
    }

    private fun openDogTrainerCoachingGiftOffer(source: String) {
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.DOG_TRAINER_COACHING_OFFER,
            DogTrainerCoachingOfferScreenData(
                from = source,
                source = "WeldaLio: Behavior Coaching",
            )
        )
    }
}
