package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftBinding
import com.weldalio.android.models.domain.SettingItem

/** The gift card row of the settings and profile lists: its button hands the row on. */
class SettingViewHolder(val binding: GiftBinding) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: SettingItem, onSettingClickListener: (SettingItem) -> Any?) {
        binding.giftButton.setOnClickListener { onSettingClickListener(item) }
    }
}
