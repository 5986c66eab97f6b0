package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemCardBinding
import androidx.core.view.isVisible
import com.weldalio.android.models.domain.PreferenceItem

import androidx.recyclerview.selection.SelectionTracker as n0_2

/**
 * Card row that carries a String-typed n0_2 alongside its binding.
 */
class TrackedViewHolder(
        val binding: ItemCardBinding,
        val tracker: n0_2<String>
) : RecyclerView.ViewHolder(binding.rootView) {

    /** Shows the item's picture and text; the tick (secondImage) shows while the tracker holds its id. */
    fun bind(item: PreferenceItem) {
        binding.firstImage.setImageResource(item.imageResource)
        binding.title.setText(item.textResource)
        val checked = tracker.isSelected(item.id)
        binding.secondImage.isVisible = checked
        itemView.isActivated = checked
    }
}
