package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.listener.CommentListener
import app.ui.holders.CommentViewHolder3
import com.weldalio.android.R
import com.weldalio.android.databinding.ReplyItemBinding
import com.weldalio.android.models.data.Comment

/**
 * The reply thread: the comment and its replies, one row each. A heart toggles the like through
 * the listener; a long press hands the row to the listener (the thread offers to delete an own
 * reply).
 */
class ReplyAdapter(
    @JvmField val listener: CommentListener,
    private val isRedesignedChallengeTheme: Boolean
) : RecyclerView.Adapter<ReplyAdapter.ReplyHolder>() {

    val comments = mutableListOf<Comment>()

    class ReplyHolder(val binding: ReplyItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(list: List<Comment>) {
        comments.clear()
        comments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyHolder =
        ReplyHolder(ReplyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReplyHolder, position: Int) {
        val comment = comments[position]
        val context = holder.itemView.context
        with(holder.binding) {
            if (isRedesignedChallengeTheme) {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
            tvName.text = comment.username
            tvComment.text = comment.messageText
            CommentViewHolder3.bindLikes(context, tvLikes, comment.userLiked, comment.likes)
            likeContainer.setOnClickListener {
                comment.userLiked = !comment.userLiked
                comment.likes += if (comment.userLiked) 1 else -1
                listener.onCommentReported(comment.id, comment.userLiked)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            root.setOnLongClickListener {
                listener.onCommentLiked(comment, holder.bindingAdapterPosition)
                true
            }
        }
    }
}
