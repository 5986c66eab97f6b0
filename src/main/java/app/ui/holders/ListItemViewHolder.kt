/*
 * Holds the comments item binding and attaches a LinearSnapHelper to its comments list once, so
 * scrolling settles with an item centered.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.weldalio.android.databinding.ChallengeDescriptionCommentsItemBinding

internal class ListItemViewHolder(val binding: ChallengeDescriptionCommentsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding) {
            LinearSnapHelper().attachToRecyclerView(rvComments)
        }
    }
}
