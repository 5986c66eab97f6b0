/*
 * Holds a ListWithTitleBinding, with its container view as the item root.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListWithTitleBinding

class SimpleViewHolder3(val binding: ListWithTitleBinding) : RecyclerView.ViewHolder(binding.container)
