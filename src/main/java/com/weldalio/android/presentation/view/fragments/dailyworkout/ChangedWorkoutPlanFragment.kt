/*
 * Shows a two-option radio choice for a changed workout plan and passes each pick to
 * ChangedWorkoutViewModel. The view model is built from the screen's parcelable arguments, the
 * push and pop interactors, the injected router and analytics, so injectDependencies must assign
 * router before onViewCreated runs or the lateinit read throws. Clicks go to onOptionSelected, and
 * selectedIndexLiveData comes back to check the matching radio button.
 */
package com.weldalio.android.presentation.view.fragments.dailyworkout

import by.kirich1409.viewbindingdelegate.viewBinding
import app.di.AppGraph
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.presentation.bindings.ChangedWorkoutViewModel
import app.interactors.WorkoutCompleteUseCase
import com.weldalio.android.R
import app.base.ViewModelFactory
import app.listeners.BaseScreenFragment
import com.weldalio.android.databinding.ChangedWorkoutPlanFragmentBinding

class ChangedWorkoutPlanFragment :
    BaseScreenFragment(R.layout.changed_workout_plan_fragment) {

    val viewBinding by viewBinding(ChangedWorkoutPlanFragmentBinding::bind)

    lateinit var viewModel: ChangedWorkoutViewModel

    lateinit var router: WorkoutCompleteUseCase

    // Screen arguments, read once on first use
    private val screenArgs by lazy { requireArguments() }

    override fun injectDependencies() {
        super.injectDependencies()
        // The double-bang throws if getComponent returns null for AppGraph.
        router = getComponent(AppGraph::class.java)!!.workoutCompleteUseCase
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory {
            // This lambda runs only when the provider has no stored view model for this fragment;
            // the arguments must hold a parcelable under ChangedWorkoutScreenData or the
            // double-bang throws.
            ChangedWorkoutViewModel(
                screenArgs.getParcelable("ChangedWorkoutScreenData")!!, pushScreenInteractor, popScreenInteractor, router, analytics
            )
        }
        viewModel = ViewModelProvider(this, factory)[ChangedWorkoutViewModel::class]

        viewBinding.run {
            // One listener serves both buttons and sends whether the first button is checked, so a
            // click on radioButton2 sends false.
            val clickListener = View.OnClickListener {
                viewModel.onOptionSelected(radioButton1.isChecked)
            }
            radioButton1.setOnClickListener(clickListener)
            radioButton2.setOnClickListener(clickListener)
            ivBack.setOnClickListener {
                viewModel.popScreenInteractor.openScreen()
            }

            // Indexes follow the view model's radio order (PUPPY 0, ADULT 1); any other value
            // throws and crashes the screen.
            viewModel.selectedIndexLiveData.observe(viewLifecycleOwner) { index ->
                val selectedRadio = when (index) {
                    0 -> viewBinding.radioButton1
                    1 -> viewBinding.radioButton2
                    else -> throw IndexOutOfBoundsException()
                }

                // Checking by id lets the radio group clear the other button.
                viewBinding.radioGroup.check(selectedRadio.id)
            }
        }

        // It is added here and removed in onDestroyView, so the view model gets fragment lifecycle
        // events only while a view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
