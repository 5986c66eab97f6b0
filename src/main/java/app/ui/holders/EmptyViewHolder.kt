/*
 * Row holder that only wraps the binding's rootView, so a list row can stay empty.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyItemBinding

class EmptyViewHolder(val binding: EmptyItemBinding) : RecyclerView.ViewHolder(binding.rootView)
