/*
 * Row holding a DualImageBinding, using its firstImage as item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.DualImageBinding

class ItemViewHolder(
    val binding: DualImageBinding
) :
    RecyclerView.ViewHolder(binding.firstImage)
