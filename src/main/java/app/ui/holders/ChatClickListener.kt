package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.ChatSortType

/** Kind 0: the chat header's "my" filter. The listener is told before the chip is coloured. */
class ChatClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = target as ChatViewHolder
        holder.commentItemClickListener.onMySortClicked()
        holder.updateSortFilter(ChatSortType.MY)
    }
}
