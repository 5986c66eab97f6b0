/*
 * Holds a chip group binding and a tap callback for a thing item, which may be null.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChipGroupBinding2
import com.weldalio.android.models.domain.ThingItem

class ThingViewHolder(
    val binding: ChipGroupBinding2,
    val onItemClick: ((ThingItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root)
