/*
 * Hosts the trainer chat welcome screen in a Compose view. onViewCreated builds or reuses a
 * TrainerChatViewModel, registers it as a lifecycle observer, and then sets the Compose content.
 * onDestroyView unregisters the view model.
 */
package com.weldalio.android.presentation.view.fragments.dogtrainerchatwelcome

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import app.presentation.coaching.CoachingDependencyProvider
import app.presentation.coaching.DogTrainerChatWelcomeScreenLambda
import app.presentation.coaching.TrainerChatViewModel
import com.weldalio.android.R

class DogTrainerChatWelcomeFragment : BaseScreenFragment(R.layout.fragment_base_compose) {

    lateinit var viewModel: TrainerChatViewModel

    override fun setupInsets(view: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with the addObserver in onViewCreated, so that each new view does not leave a
        // second registration of the same view model on the fragment lifecycle.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dependencyProvider = CoachingDependencyProvider(this, 0)
        // The factory lambda runs only when the store has no TrainerChatViewModel yet, and the
        // cast throws if the provider returns any other type.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory { dependencyProvider.get() as TrainerChatViewModel },
            defaultViewModelCreationExtras
        ).get(TrainerChatViewModel::class.java)

        lifecycle.addObserver(viewModel)

        val composeView = view.findViewById<ComposeView>(R.id.vCompose)!!
        composeView.setContent {
            DogTrainerChatWelcomeScreenLambda(this)()
        }
    }
}
