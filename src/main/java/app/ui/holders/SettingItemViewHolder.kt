/*
 * Shows a SettingItem's title in settingText and colours the text by the item's Setting type.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingItemBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.Setting
import com.weldalio.android.models.domain.SettingItem

class SettingItemViewHolder(
    val binding: SettingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingItem) {
        with(binding.settingText) {
            text = item.title

            // FEEDBACK is shown violet, DELETE_ACCOUNT red, and every other type uses
            // setting_text.
            val colorId = when (item.type) {
                Setting.FEEDBACK -> R.color.violet
                Setting.DELETE_ACCOUNT -> R.color.red
                else -> R.color.setting_text
            }
            // The colour id is resolved through the view's own context.
            setTextColor(context.getColor(colorId))
        }
    }

}
