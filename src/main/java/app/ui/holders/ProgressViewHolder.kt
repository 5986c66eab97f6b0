/*
 * Keeps a linear two-text binding and uses its rootLayout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTwoTextBinding

class ProgressViewHolder(
    val binding: LinearTwoTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
