/*
 * Shows the dog-trainer description screen: once the view exists it obtains an
 * AskDogTrainerViewModel scoped to the fragment, sets click listeners on two views of the binding
 * and registers the view model as a lifecycle observer. onDestroyView removes that observer, so
 * the two callbacks must stay paired.
 */
package com.weldalio.android.presentation.view.fragments.dogtrainer

import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.R
import app.ui.handlers.AskDogTrainerViewModel
import app.ui.handlers.ViewModelFactory as AskDogTrainerViewModelProvider
import app.ui.handlers.NavigationClickListener
import app.ui.handlers.ScreenDataProvider
import app.ui.handlers.ViewClickListener
import app.ui.handlers.ViewModelConsumer
import app.listeners.BaseScreenFragment
import app.provider.ObjectProvider

class AskDogTrainerDescriptionFragment :
    BaseScreenFragment(R.layout.ask_dog_trainer_description_fragment) {

    private val viewBinding by viewBinding(AskDogTrainerBindingFactory())
    val viewModelFactoryProvider = lazy(ScreenDataProvider(this))
    lateinit var viewModel: AskDogTrainerViewModel


    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycle is the fragment's own, which outlives the view; removing here and adding in
        // onViewCreated limits the view model's lifecycle callbacks to times when a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With owner this, the provider returns the same instance for the fragment's whole life,
        // so a recreated view reuses it and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ViewModelFactory(
                AskDogTrainerViewModelProvider(this, 0) as ObjectProvider<AskDogTrainerViewModel>,
                ViewModelConsumer()
            )
        ).get(AskDogTrainerViewModel::class)

        viewBinding.iconImage.setOnClickListener(ViewClickListener(this, 0))
        viewBinding.actionButton.setOnClickListener(NavigationClickListener(this, 0))
        lifecycle.addObserver(viewModel)
    }
}
