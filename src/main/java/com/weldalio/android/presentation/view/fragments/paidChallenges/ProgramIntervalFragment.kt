/*
 * Shows a three-option interval picker and keeps its radio buttons in step with a view model. The
 * view model is built from screen arguments read through a lazy property, and its
 * selectedIndexLiveData drives showSelectedOption, which checks one button for index 0 to 2.
 * Clicks go to listener objects given this fragment or, for rb2, straight to the view model. The
 * view model observes the fragment's lifecycle from view creation until the view is destroyed.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ProgramIntervalViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.ProgramIntervalFragmentBinding
import app.listeners.BaseScreenFragment
import app.challenges.ChallengeOptionClickListener
import app.challenges.FragmentClickListener
import app.challenges.ProgramIntervalArgsProvider
import app.challenges.ProgramIntervalScreenData
import app.paywall.ActionClickListener

class ProgramIntervalFragment :
    BaseScreenFragment(R.layout.program_interval_fragment) {

    val viewBinding: ProgramIntervalFragmentBinding by viewBinding(ProgramIntervalFragmentBinding::bind)

    /**
     * Read on first access, inside the factory lambda; the cast throws ClassCastException if the
     * provider returns another type.
     */
    private val state: ProgramIntervalScreenData by lazy {
        ProgramIntervalArgsProvider(this, 0).invoke() as ProgramIntervalScreenData
    }

    lateinit var viewModel: ProgramIntervalViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = ViewModelFactory({ ProgramIntervalViewModel(state, popScreenInteractor, setGlobalResultInteractor) }, null)
        // ViewModelProvider calls the factory only when this fragment holds no
        // ProgramIntervalViewModel yet, so a re-created view reuses the same instance and the
        // state it was built with.
        viewModel = ViewModelProvider(this, factory)[ProgramIntervalViewModel::class.java]

        // LiveData hands its latest value to a new observer once the view is started, so a
        // re-created view shows the kept selection.
        viewModel.selectedIndexLiveData.observe(viewLifecycleOwner) { showSelectedOption(it) }

        with(viewBinding) {
            // Closing hands the chosen interval back to the reminder screen.
            ivClose.setOnClickListener(ActionClickListener(1, this@ProgramIntervalFragment))
            // Indices 0–2 must match the branches of showSelectedOption.
            rb1.setOnClickListener(FragmentClickListener(0, this@ProgramIntervalFragment))
            rb15.setOnClickListener(ChallengeOptionClickListener(this@ProgramIntervalFragment, 0))
            // rb2 sets the selection on the view model and redraws at once instead of going
            // through a listener class.
            rb2.setOnClickListener {
                viewModel.selectedIndex = 2
                showSelectedOption(2)
            }
        }

        // Observes the fragment's own lifecycle, not the view's; a newly added observer is first
        // brought up to the lifecycle's current state.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Clears the other two buttons so one stays checked, e.g. index 1 checks rb15 and unchecks rb1
     * and rb2; an index outside 0 to 2 matches no branch and leaves all three unchanged.
     */
    fun showSelectedOption(index: Int) {
        when (index) {
            0 -> {
                viewBinding.rb1.isChecked = true
                viewBinding.rb15.isChecked = false
                viewBinding.rb2.isChecked = false
            }
            1 -> {
                viewBinding.rb1.isChecked = false
                viewBinding.rb15.isChecked = true
                viewBinding.rb2.isChecked = false
            }
            2 -> {
                viewBinding.rb1.isChecked = false
                viewBinding.rb15.isChecked = false
                viewBinding.rb2.isChecked = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated; the view model gets no further fragment lifecycle
        // events until a new view registers it again.
        lifecycle.removeObserver(viewModel)
    }
}
