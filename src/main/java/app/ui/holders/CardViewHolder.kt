/*
 * Holds a progress binding whose root becomes the list's recycled item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.PawProgressBinding

class CardViewHolder(
    val binding: PawProgressBinding
) : RecyclerView.ViewHolder(binding.root)
