package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.ListContainerBinding

internal class ListItemViewHolder(val binding: ListContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            LinearSnapHelper().attachToRecyclerView(recycler)
        }
    }
}
