/*
 * Keeps a checkbox item binding and uses its root as the holder's item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckboxItemBinding

class ToggleViewHolder2(
    val binding: CheckboxItemBinding
) : RecyclerView.ViewHolder(binding.root)
