package app.challenges

import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment

/**
 * Keeps the reminder fragment and a TimeValue together in one object. A time saved in the picker
 * dialog becomes the reminder's start (FROM) or end (TO), written as the view model's time format
 * writes it ("KK:mm a").
 */
class ReminderFragmentHolder(
    val fragment: ProgramReminderFragment,
    val helper: TimeValue
) {
    fun onReminderSaved(hours: Int, minutes: Int, marker: String) {
        val viewModel = fragment.viewModel
        val time = String.format("%02d:%02d %s", hours, minutes, marker)
        if (helper.positionTime == TimePosition.FROM) {
            viewModel.programName = time
            viewModel.titleLiveData.value = time
        } else {
            viewModel.programDescription = time
            viewModel.descriptionLiveData.value = time
        }
    }
}
