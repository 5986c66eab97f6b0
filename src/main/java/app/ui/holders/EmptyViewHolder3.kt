/*
 * Row over an EmptyItemBinding; the binding itself is not kept.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.EmptyItemBinding

class EmptyViewHolder3(binding: EmptyItemBinding) :
    RecyclerView.ViewHolder(binding.rootView)
