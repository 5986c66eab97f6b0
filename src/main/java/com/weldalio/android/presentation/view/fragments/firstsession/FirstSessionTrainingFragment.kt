/*
 * Runs the first-session training screen: dependencies come from the host's components, and once
 * the view exists the fragment builds its view model, sends clicks and lesson-list updates to
 * helpers that receive this fragment, and attaches the view model to the fragment lifecycle. The
 * view model is a lateinit set in onViewCreated, so the purchase and destroy-view callbacks need
 * that to have run first.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import com.weldalio.android.databinding.FirstSessionTrainingFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.di.AppGraph
import app.di.ServiceProvider
import app.firstsession.FinishClickListener
import app.firstsession.FirstSessionTrainingViewModel
import app.firstsession.TrainingFinishClickListener
import app.firstsession.TrainingListObserver
import app.firstsession.TrainingViewModelProvider
import app.interactors.FirstSessionLessonInteractor
import app.interactors.UnlockStepExecutor
import app.listeners.BaseScreenFragment

class FirstSessionTrainingFragment : BaseScreenFragment(R.layout.first_session_training_fragment) {
    lateinit var firstSessionLessonInteractor: FirstSessionLessonInteractor

    lateinit var unlockStepExecutor: UnlockStepExecutor

    lateinit var viewModel: FirstSessionTrainingViewModel

    private val viewBinding by viewBinding(FirstSessionTrainingFragmentBinding::bind)
    val binding get() = viewBinding

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! makes a missing component fail at once with a NullPointerException instead of
        // leaving the lateinit fields unset.
        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        val appGraph = getComponent(AppGraph::class.java)!!
        firstSessionLessonInteractor = appGraph.firstSessionLessonInteractor
        val resourceManager = serviceProvider.resourceManager
        unlockStepExecutor = appGraph.firstSessionLessonProvider
    }

    override fun onPurchaseRequested() {
        viewModel.onCloseClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the addObserver in onViewCreated; the fragment lifecycle outlives its view, so
        // without this each view rebuild would register the view model again.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.image.setOnClickListener(FinishClickListener(this))
        viewBinding.button.setOnClickListener(TrainingFinishClickListener(this))
        // The creator runs only when the provider's store has no instance yet, so after a view
        // rebuild the existing view model is reused.
        val viewModelFactory = ViewModelFactory { TrainingViewModelProvider(this, 0).get() as FirstSessionTrainingViewModel }
        viewModel = ViewModelProvider(this, viewModelFactory)[FirstSessionTrainingViewModel::class.java]
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.lessons.observe(viewLifecycleOwner, TrainingListObserver(this)::invoke)
        lifecycle.addObserver(viewModel)
    }
}
