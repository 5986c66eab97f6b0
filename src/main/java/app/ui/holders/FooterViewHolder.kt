/*
 * Row holding an IncludedLayoutBinding, using its rootLayout as item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.IncludedLayoutBinding

class FooterViewHolder(val binding: IncludedLayoutBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
