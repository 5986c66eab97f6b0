/*
 * Keeps a linear text binding whose root serves as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextBinding

class EmptyStateViewHolder(
    val binding: LinearTextBinding
) : RecyclerView.ViewHolder(binding.root)
