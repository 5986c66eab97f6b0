package com.weldalio.android.presentation.view.fragments.paidChallenges

import app.challenges.ProgramReminderViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import challenges.ProgramReminderViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.ProgramReminderFragmentBinding
import app.di.AppGraph
import notifications.ReminderNotificationHelper
import pickers.PickerUtil
import pickers.RepeatPickerUtil
import app.listeners.BaseScreenFragment

class ProgramReminderFragment : BaseScreenFragment(R.layout.program_reminder_fragment) {

    val viewBinding: ProgramReminderFragmentBinding by viewBinding(ProgramReminderFragmentBinding::bind)

    private val state: ProgramReminderState by lazy {
        requireArguments().argumentsState()
    }

    lateinit var viewModel: ProgramReminderViewModel

    private lateinit var intervalPicker: PickerUtil
    private lateinit var repeatPicker: RepeatPickerUtil
    private lateinit var notificationHelper: ReminderNotificationHelper

    override fun injectDependencies() {
        super.injectDependencies()

        intervalPicker = getComponent(AppGraph::class.java)!!.intervalPicker()
        repeatPicker = getComponent(AppGraph::class.java)!!.repeatPicker()
        notificationHelper = getComponent(AppGraph::class.java)!!.notificationHelper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // state reaches the view model only when it is first created; a recreated view gets the
        // existing instance.
        val factory = ViewModelFactory({ ProgramReminderViewModel(state) }, {})
        viewModel = ViewModelProvider(this, factory)[ProgramReminderViewModel::class.java]

        with(viewModel) {
            titleLiveData.observe(viewLifecycleOwner) { viewBinding.tvFromSelect.text = it }
            descriptionLiveData.observe(viewLifecycleOwner) { viewBinding.tvToSelect.text = it }
            intervalLiveData.observe(viewLifecycleOwner) { viewBinding.tvIntervalSelect.text = it }
            timeEvents.observe(viewLifecycleOwner) { repeatPicker.show(it) }
            // The view model can close the screen itself; this takes the same path as the close
            // icon.
            closeEvents.observe(viewLifecycleOwner) { handleBack() }
        }

        with(viewBinding) {
            ivClose.setOnClickListener { handleBack() }
            llFrom.setOnClickListener { viewModel.onFromClicked() }
            llTo.setOnClickListener { viewModel.onToClicked() }
            llInterval.setOnClickListener { viewModel.onIntervalClicked() }
            // Saves whatever the interval field shows, normally the last value from
            // intervalLiveData.
            ivConfirm.setOnClickListener { viewModel.saveReminder(tvIntervalSelect.text.toString()) }
            // Both delete controls do the same thing.
            tvDelete.setOnClickListener { viewModel.deleteReminder() }
            ivDelete.setOnClickListener { viewModel.deleteReminder() }
        }

        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so the view model gets fragment lifecycle
        // events only while a view exists; each new view registers it again.
        lifecycle.removeObserver(viewModel)
    }
}
