/*
 * Row holding a LinearTextBinding2, using its rootLayout as item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.LinearTextBinding2

class TitleViewHolder2(val binding: LinearTextBinding2) :
    RecyclerView.ViewHolder(binding.rootLayout)
