/*
 * Binds a setting card by giving its container and its invite button each a click listener. Both
 * listeners are built from the same item and callback, and each bind replaces the previous ones.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.InviteFriendReferralItemBinding
import com.weldalio.android.models.domain.SettingItem

class SettingItemHolder(val binding: InviteFriendReferralItemBinding) : RecyclerView.ViewHolder(binding.cardView) {

    fun bind(
        value: SettingItem,
        onSettingClickListener: (SettingItem) -> Unit
    ) {
        // The container and the button get different listener types, each holding the same setting
        // and callback.
        binding.referralContainer.setOnClickListener(
            SettingItemClickListener(
                value,
                onSettingClickListener
            )
        )

        binding.inviteButton.setOnClickListener(
            SettingItemTapListener(
                value,
                onSettingClickListener
            )
        )
    }
}
