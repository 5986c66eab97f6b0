/*
 * Row holder whose item view is the binding's card rather than its root.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardContainerBinding3

class CourseListViewHolder(
        val binding: CardContainerBinding3
) : RecyclerView.ViewHolder(binding.card) {

}
