package app.presentation.actions

import com.weldalio.android.models.domain.ChatSortType
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment

// Removes the comment at the given adapter position from the challenge chat.
class CommentRemovedFunction(
    val fragment: CurrentChallengeFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Int?).also { removedPosition ->
            fragment.commentsAdapter?.apply {
                // A null position throws.
                val position = removedPosition!!
                // Out-of-range positions are ignored. For example, position 5 with 5 items does
                // nothing.
                if (comments.size > position) {
                    comments.also {
                        it.removeAt(position)
                        it.trimToSize()
                        notifyItemRemoved(position)
                        // The rows after the removed one shift up, so they are rebound from that
                        // position onward.
                        notifyItemRangeChanged(position, it.size - position)

                        // Only the header row is left, so the "my comments" filter is now empty.
                        if (it.size == 1 && sortType == ChatSortType.MY) {
                            filterEmpty = true
                            // The true payload lets the header row rebind partially instead of
                            // fully.
                            notifyItemChanged(0, true)
                        }

                    }
                }
            }
        }
    }
}
