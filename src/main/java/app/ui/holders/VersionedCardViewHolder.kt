package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ToggleListItemBinding

/**
 * A plain settings row drawn as one of two cards: the new card when isChecked (the adapter's
 * switch style), else the old one.
 */
class VersionedCardViewHolder(val binding: ToggleListItemBinding, val isChecked: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
