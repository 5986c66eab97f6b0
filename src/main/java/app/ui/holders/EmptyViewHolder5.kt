package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.FourItemRowBinding

/**
 * Holds only the row binding; nothing is bound here.
 */
internal class EmptyViewHolder5(val binding: FourItemRowBinding) :
    RecyclerView.ViewHolder(binding.root)
