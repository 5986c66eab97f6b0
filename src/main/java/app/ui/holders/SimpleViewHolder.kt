/*
 * Wraps a TwoCardTextBinding, using its firstCard view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoCardTextBinding

class SimpleViewHolder(
    val binding: TwoCardTextBinding
) : RecyclerView.ViewHolder(binding.firstCard)
