/*
 * Keeps a second progress binding and uses its rootLayout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.PawProgressBinding2

class ItemBindingViewHolder(
    val binding: PawProgressBinding2
) : RecyclerView.ViewHolder(binding.rootLayout)
