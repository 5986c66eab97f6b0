/*
 * Shows settings rows in four layouts, chosen by the ordinal of each item's type: the gift card
 * (view type 0), a switch row, a reminder row, and a plain row for every other ordinal. The switch
 * and reminder rows both use SettingViewHolder2 but receive different enabled flags. Each flag
 * combines the purchase check for TRAINING_REMINDERS_ID with the constructor flags. Plain rows get
 * a click listener that wraps this adapter and the item. onBindViewHolder recomputes the view
 * type, so its casts depend on onCreateViewHolder using the same mapping.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PurchaseStore
import app.binding.GiftBinding
import com.weldalio.android.databinding.NotificationItemBinding
import app.binding.SettingItemBinding
import app.ui.dogbehaviour.SettingsItemHandler
import app.ui.holders.SettingItemViewHolder
import app.ui.holders.SettingViewHolder
import app.ui.holders.SettingViewHolder2
import com.weldalio.android.R
import com.weldalio.android.models.domain.SettingItem

class SettingsAdapter2(
    val list: List<SettingItem>,
    val notificationResolver: PurchaseStore,
    val remindersEnabled: Boolean,
    val reminderTimeEnabled: Boolean,
    val onSettingClickListener: SettingsItemHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The gift layout, 0, has no named field and is written literally in three places.
     */
    val viewTypeSimple = 1
    val viewTypeSwitch = 2
    val viewTypeReminder = 3

    override fun getItemCount(): Int = list.size

    // View type by the ordinal of the item's type: 6 is the gift card.
    override fun getItemViewType(position: Int) = when(list[position].type.ordinal) {
        // Ordinals follow the declaration order of the enum, so reordering its entries changes
        // which rows get which layout.
        6 -> 0
        8 -> viewTypeSwitch
        9 -> viewTypeReminder

        else -> viewTypeSimple
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            0 -> (holder as SettingViewHolder).bind(list[position], onSettingClickListener)

            // This row is enabled only when the reminders product is purchased and
            // reminderTimeEnabled is true.
            viewTypeReminder -> {
                (holder as SettingViewHolder2).bind(
                    list[position],
                    onSettingClickListener,
                    notificationResolver.isPurchased("TRAINING_REMINDERS_ID") && reminderTimeEnabled
                )
            }

            viewTypeSwitch -> {
                // The switch also needs isRunning, so a purchase with remindersEnabled but a store
                // that is not running gives false.
                val purchased = notificationResolver.isPurchased("TRAINING_REMINDERS_ID")
                val running = notificationResolver.isRunning()
                (holder as SettingViewHolder2).bind(
                    list[position],
                    onSettingClickListener,
                    purchased && remindersEnabled && running
                )
            }

            else -> (holder as SettingItemViewHolder).apply {
                val item = list[position]
                bind(item)
                // Each bind sets a new listener, which replaces the previous one on the recycled
                // view.
                itemView.setOnClickListener(SettingItemInvokeClickListener(this@SettingsAdapter2, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The switch and reminder types inflate the same layout and differ only in the flag that
        // bind passes.
        return if (viewType == 0) SettingViewHolder(
            GiftBinding.bind(inflater.inflate(R.layout.gift_card_item, parent, false))
        ) else if (viewType == viewTypeSwitch)
            SettingViewHolder2(NotificationItemBinding.inflate(inflater, parent, false))
        else if (viewType == viewTypeReminder)
            SettingViewHolder2(NotificationItemBinding.inflate(inflater, parent, false))
        else
            SettingItemViewHolder(SettingItemBinding.inflate(inflater, parent))
    }
}
