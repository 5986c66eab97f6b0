/*
 * Shows the from, to and interval values of a reminder, with close, save and delete controls.
 * Dependencies are taken from AppGraph in injectDependencies and passed, with the lazily read
 * screen arguments and the base class's interactors, into ProgramReminderViewModel. The view
 * model's LiveData fills the three text fields, and its timeEvents and closeEvents are forwarded
 * to callback objects given this fragment, while clicks go to listener objects built the same way.
 * The view model observes the view lifecycle between onViewCreated and onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import app.challenges.ProgramReminderViewModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.ProgramReminderFragmentBinding
import app.di.AppGraph
import app.challenges.ActionClickListener
import app.challenges.FragmentCallbackFunction
import app.challenges.MultiActionClickListener
import app.challenges.ProgramReminderClickListener
import app.challenges.ProgramReminderScreenData
import app.challenges.ReminderConsumer
import app.challenges.ReminderOrBackClickListener
import app.challenges.SaveClickListener
import app.challenges.SelectionCallback
import app.challenges.SwitchClickListener
import app.challenges.immediateReminderArgsProvider
import app.analytics.PurchaseStore
import app.interactors.ReminderProgramNotifier
import app.interactors.ReminderTask
import app.listeners.BaseScreenFragment

class ProgramReminderFragment : BaseScreenFragment(R.layout.program_reminder_fragment) {

    val viewBinding: ProgramReminderFragmentBinding by viewBinding(ProgramReminderFragmentBinding::bind)

    /**
     * lazy takes the function that immediateReminderArgsProvider returns, so the arguments are
     * resolved only on first access to state.
     */
    private val state: ProgramReminderScreenData by lazy(immediateReminderArgsProvider())

    lateinit var viewModel: ProgramReminderViewModel

    private lateinit var reminderNotifier: ReminderProgramNotifier
    private lateinit var reminderTask: ReminderTask
    private lateinit var notificationResolver: PurchaseStore

    /**
     * These lateinit fields must be assigned before the factory lambda runs, or reading them
     * throws UninitializedPropertyAccessException; each !! throws NullPointerException if
     * getComponent returns null for AppGraph.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        reminderNotifier = getComponent(AppGraph::class.java)!!.reminderProgramNotifier
        reminderTask = getComponent(AppGraph::class.java)!!.rendatiaReminderTask
        notificationResolver = getComponent(AppGraph::class.java)!!.purchaseStore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda and a ReminderConsumer go to the factory; ViewModelProvider calls the factory
        // only when this fragment holds no ProgramReminderViewModel yet, so a re-created view
        // reuses the existing one.
        val factory = ViewModelFactory({
            ProgramReminderViewModel(
                state, popScreenInteractor, pushScreenInteractor, analytics, globalResultInteractor,
                reminderNotifier, reminderTask, notificationResolver
            )
        }, ReminderConsumer())
        viewModel = ViewModelProvider(this, factory)[ProgramReminderViewModel::class.java]

        with(viewModel) {
            // Bound to viewLifecycleOwner, so updates reach only the current view and a re-created
            // view receives the latest value again.
            titleLiveData.observe(viewLifecycleOwner) { viewBinding.tvFromSelect.text = it }
            descriptionLiveData.observe(viewLifecycleOwner) { viewBinding.tvToSelect.text = it }
            intervalLiveData.observe(viewLifecycleOwner) { viewBinding.tvIntervalSelect.text = it }
            // A new SelectionCallback is built for every event and called with it at once.
            timeEvents.observe(viewLifecycleOwner) { SelectionCallback(0, this@ProgramReminderFragment)(it) }
            // A start after the end is refused with a message.
            closeEvents.observe(viewLifecycleOwner) { FragmentCallbackFunction(this@ProgramReminderFragment, 0)(it) }
        }

        with(viewBinding) {
            ivClose.setOnClickListener(ProgramReminderClickListener(this@ProgramReminderFragment))
            llFrom.setOnClickListener(ReminderOrBackClickListener(this@ProgramReminderFragment, 0))
            llTo.setOnClickListener(SwitchClickListener(0, this@ProgramReminderFragment))
            llInterval.setOnClickListener(ActionClickListener(0, this@ProgramReminderFragment))
            // Saves the start, end and interval that the view model holds.
            ivConfirm.setOnClickListener(SaveClickListener(0, this@ProgramReminderFragment, Unit))
            // The text and the icon each get their own MultiActionClickListener built with the
            // same arguments, so both delete controls are wired alike.
            tvDelete.setOnClickListener(MultiActionClickListener(0, this@ProgramReminderFragment))
            ivDelete.setOnClickListener(MultiActionClickListener(0, this@ProgramReminderFragment))
        }

        // Registered after the bindings above; a newly added observer is brought up to the view
        // lifecycle's current state, so the view model receives the events already passed.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in onViewCreated, so the view model gets the view's lifecycle
        // events, its onDestroy included; each new view registers it again.
        viewLifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}
