/*
 * Checked-change listener that reports a reminder item's new switch state to its
 * ReminderViewHolder.
 */
package app.ui.holders

import android.widget.CompoundButton
import com.weldalio.android.models.domain.ReminderDescriptionItem

class ReminderSwitchListener(
    val owner: ReminderViewHolder,
    val item: ReminderDescriptionItem,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Only the item and the new checked state are passed on. The button that fired the event
        // is not used.
        owner.reminderStatusChanged(item, isChecked)
    }
}
