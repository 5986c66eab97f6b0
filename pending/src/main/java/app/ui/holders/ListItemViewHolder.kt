package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w_2
import app.binding.ListContainerBinding

internal class ListItemViewHolder(val binding: ListContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            w_2().a(recycler)
        }
    }
}
