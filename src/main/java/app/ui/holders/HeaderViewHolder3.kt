/*
 * Row holding a DualTextBinding, using its firstText as item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.DualTextBinding

class HeaderViewHolder3(val binding: DualTextBinding) :
        RecyclerView.ViewHolder(binding.firstText)
