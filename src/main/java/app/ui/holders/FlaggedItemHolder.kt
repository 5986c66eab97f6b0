/*
 * Holds a link row's binding and a flag fixed at construction. DEFAULT_FLAGS is zero.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkTypeItemBinding

class FlaggedItemHolder(
    val binding: LinkTypeItemBinding,
    val isFlagged: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
