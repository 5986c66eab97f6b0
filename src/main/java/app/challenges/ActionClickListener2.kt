package app.challenges

import android.view.View
import app.ui.holders.ChatViewHolder
import com.weldalio.android.models.domain.ChatSortType

/** Kind 2: the chat header's "newest" filter. The listener is told before the chip is coloured. */
class ActionClickListener2(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = target as ChatViewHolder
        holder.commentItemClickListener.onNewestSortClicked()
        holder.updateSortFilter(ChatSortType.NEWEST)
    }
}
