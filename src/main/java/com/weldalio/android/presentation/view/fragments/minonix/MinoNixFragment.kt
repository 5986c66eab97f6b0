/*
 * Hosts a questionnaire screen inflated from behaviour_questionnaire_fragment. onViewCreated
 * obtains a MinoNixViewModel through ViewModelProvider, wires the back and continue buttons to
 * listener objects, and registers the view model as a lifecycle observer. onDestroyView removes
 * that observer, so each created view pairs one add with one remove. onPurchaseRequested pops the
 * current screen.
 */
package com.weldalio.android.presentation.view.fragments.minonix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.minonix.MinoNixScreenDataProvider
import app.minonix.MinoNixViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.BehaviourQuestionnaireFragmentBinding as MinoNixFragmentBinding
import app.listeners.BaseScreenFragment
import app.listeners.FoodPreferencesClickListener
import app.listeners.ProfileQuestionnaireClickListener
import app.listeners.ScreenViewModelFactory

class MinoNixFragment : BaseScreenFragment(R.layout.behaviour_questionnaire_fragment) {
    val viewBinding by viewBinding(MinoNixFragmentBinding::bind)
    lateinit var viewModel: MinoNixViewModel

    val viewHost by lazy(MinoNixScreenDataProvider(this))

    override fun onPurchaseRequested() {
        popScreenInteractor.popScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on onViewCreated having set viewModel, because reading the lateinit field before
        // assignment throws.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider calls this factory only when the fragment's store holds no
        // MinoNixViewModel yet, so a recreated view reuses the stored instance.
        val factory = ViewModelFactory { ScreenViewModelFactory(this, 1).get() as MinoNixViewModel }
        viewModel = ViewModelProvider(this, factory).get(MinoNixViewModel::class.java)

        viewBinding.ivBack.setOnClickListener(FoodPreferencesClickListener(this, 2))
        viewBinding.btnContinue.setOnClickListener(ProfileQuestionnaireClickListener(this, 1))
        lifecycle.addObserver(viewModel)
    }
}
