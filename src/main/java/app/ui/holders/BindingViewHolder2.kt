package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextBinding3

/**
 * Exposes the binding to the adapter. The row's itemView is binding.rootView.
 */
class BindingViewHolder2(val binding: LinearTextBinding3) : RecyclerView.ViewHolder(binding.rootView)
