package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.challenges.ReminderFragmentHolder
import app.challenges.SettingsClickListener
import com.weldalio.android.databinding.ProgramReminderDialogBinding

/**
 * Picks a reminder time: hour, minute and AM/PM, each a picker over its array, starting at the
 * time in the arguments ("hours", "minutes", "marker"). Save (SettingsClickListener's kind 0)
 * hands the choice to the reminder screen through reminderHolder and closes the dialog.
 */
class ProgramReminderDialog : DialogFragment() {

    val markers = arrayOf("AM", "PM")
    val hours = Array(12) { String.format("%02d", it) }
    val minutes = Array(60) { String.format("%02d", it) }

    /** The reminder screen and the bound being picked; set by whoever shows the dialog. */
    var listener: ReminderFragmentHolder? = null
    val reminderHolder: ReminderFragmentHolder? get() = listener

    private var binding: ProgramReminderDialogBinding? = null

    fun pickers(): ProgramReminderDialogBinding = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val views = ProgramReminderDialogBinding.inflate(layoutInflater)
        binding = views
        val args = requireArguments()
        setUp(views.hour, hours, args.getString("hours"))
        setUp(views.minute, minutes, args.getString("minutes"))
        setUp(views.marker, markers, args.getString("marker"))
        views.btnSave.setOnClickListener(SettingsClickListener(0, this))
        return AlertDialog.Builder(requireContext()).setView(views.root).create()
    }

    private fun setUp(picker: android.widget.NumberPicker, values: Array<String>, selected: String?) {
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
        picker.value = values.indexOf(selected?.uppercase()).coerceAtLeast(0)
    }
}
