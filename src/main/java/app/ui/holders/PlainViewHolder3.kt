/*
 * Row holding a DividerTextBinding, using its rootView as item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.DividerTextBinding

class PlainViewHolder3(val binding: DividerTextBinding) :
    RecyclerView.ViewHolder(binding.rootView)
