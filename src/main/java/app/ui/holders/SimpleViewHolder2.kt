/*
 * Row holder that wraps the binding's root view and exposes the binding to the adapter.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextBinding

class SimpleViewHolder2(val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root)
