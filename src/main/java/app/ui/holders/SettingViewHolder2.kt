/*
 * Binds a notification setting row: it sets the title, sets the switch state from isInvoked, and
 * wires clicks on both the switch and the row.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.NotificationItemBinding
import app.ui.dogbehaviour.SettingsItemHandler
import com.weldalio.android.models.domain.SettingItem

class SettingViewHolder2(
    val binding: NotificationItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

    fun bind(
        item: SettingItem,
        onSettingClickListener: SettingsItemHandler,
        isInvoked: Boolean
    ) {
        this.binding.settingText.text = item.title
        binding.notificationSwitch.apply {
            isChecked = isInvoked
            // ClickRouter kind 0 calls the row's own click listener, so a tap on the switch
            // reaches the same handler as a tap on the row.
            setOnClickListener(ClickRouter(0, this@SettingViewHolder2))
        }
        // The listener is set again on each bind, so a recycled holder reports the item it now
        // shows.
        itemView.setOnClickListener(
            SettingItemClickListener(
                item,
                onSettingClickListener
            )
        )
    }
}
