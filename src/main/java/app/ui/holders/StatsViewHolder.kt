/*
 * Holds a card text binding whose rootView is the item view; bind writes into its textView.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding2

class StatsViewHolder(

    val binding: CardTextBinding2
) : RecyclerView.ViewHolder(binding.rootView) {
    /** Shows the row's title. */
    fun bind(title: String) {
        binding.textView.text = title
    }
}
