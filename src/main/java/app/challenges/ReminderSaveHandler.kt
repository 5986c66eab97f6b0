/*
 * Saves a reminder item's settings when invoked: it stores the list's scroll state in the
 * fragment, builds a notification item from the reminder item and the notify flag, saves it, and
 * then runs the reminder setup.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.ReminderDescriptionItem
import com.weldalio.android.models.domain.ReminderProgramNotificationItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class ReminderSaveHandler(
    private val fragment: PaidChallengesDescriptionFragment,
    private val recyclerView: RecyclerView
) : Function2<ReminderDescriptionItem, Boolean, Unit> {
    override fun invoke(item: ReminderDescriptionItem, notify: Boolean) {
        fragment.savedRecyclerState = recyclerView.layoutManager?.onSaveInstanceState()
        val viewModel = fragment.viewModel

        // Only the interval's label is stored, together with the notify flag.
        val updatedItem = ReminderProgramNotificationItem(
            item.startTimeInString,
            item.endTimeInString,
            item.interval.label,
            notify
        )

        viewModel.updateReminderProgramNotificationItem.saveReminderNotification(updatedItem)
        // This runs after saveReminderNotification, so the setup starts only once the updated item
        // has been handed over.
        viewModel.setUpReminderProgramNotificationIfNeeded.execute()
    }
}
