/*
 * Holds a reminder row binding with two callbacks: one takes a ReminderDescriptionItem, and the
 * other takes that item plus a Boolean status.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionReminderItemBinding
import com.weldalio.android.models.domain.ReminderDescriptionItem

class ReminderViewHolder(
    val binding: ChallengeDescriptionReminderItemBinding,
    val onReminderClicked: (ReminderDescriptionItem) -> Unit,
    val reminderStatusChanged: (ReminderDescriptionItem, Boolean) -> Unit,

    ) : RecyclerView.ViewHolder(binding.root) {

}
