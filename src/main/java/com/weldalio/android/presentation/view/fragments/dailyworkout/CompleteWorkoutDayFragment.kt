/*
 * Shows the end-of-day screen with streak numbers and a button that leaves it.
 * CompleteWorkoutDayViewModel gets the pop interactor, the two holders from AppGraph and
 * analytics, and observes the fragment lifecycle between onViewCreated and onDestroyView. The
 * complete button and the view model both end the screen through the same closeEvent observer,
 * which pops the navigation back stack.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.AppGraph
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.presentation.bindings.CompleteWorkoutDayViewModel
import app.presentation.bindings.FragmentInvokeBinder
import app.interactors.WorkoutHolder
import app.interactors.WorkoutProgressHolder
import com.weldalio.android.R
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import com.weldalio.android.databinding.WorkoutDayCompleteFragmentBinding

class CompleteWorkoutDayFragment : BaseScreenFragment(R.layout.workout_day_complete_fragment) {

    val viewBinding by viewBinding(WorkoutDayCompleteFragmentBinding::bind)

    lateinit var viewModel: CompleteWorkoutDayViewModel

    lateinit var rewardsRouter: WorkoutProgressHolder

    lateinit var resultsRouter: WorkoutHolder

    override fun injectDependencies() {
        super.injectDependencies()
        rewardsRouter = getComponent(AppGraph::class.java)!!.workoutProgressHolder
        // Both holders come from separate AppGraph lookups, and each double-bang throws if the
        // lookup returns null.
        resultsRouter = getComponent(AppGraph::class.java)!!.workoutHolder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory(
            { CompleteWorkoutDayViewModel(popScreenInteractor, rewardsRouter, resultsRouter, analytics) },
            { }
        )
        viewModel = ViewModelProvider(this, factory)[CompleteWorkoutDayViewModel::class]

        // Adding the observer before the LiveData subscriptions lets the view model's lifecycle
        // callbacks run alongside the first emissions.
        lifecycle.addObserver(viewModel)

        viewModel.closeEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        // The current streak is shown as its plain number; for example, 5 shows as 5.
        viewModel.currentStreak.observe(viewLifecycleOwner) { viewBinding.tvDescription.text = it.toString() }
        // The bound reference creates one FragmentInvokeBinder here, and every longest-streak
        // update goes to that same binder.
        viewModel.longestStreak.observe(viewLifecycleOwner, FragmentInvokeBinder(this, 0)::invoke)

        viewBinding.btnComplete.setOnClickListener {
            // Firing closeEvent instead of popping directly sends the click through the observer
            // above, so closing has one path.
            viewModel.closeEvent.call()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(viewModel)
    }
}
