/*
 * Holds a comment row's binding and its CommentListener, and offers a static helper that styles a
 * like counter. bindLikes picks a violet or a gray heart and a matching text style from the liked
 * flag. It places the heart at the start of the text according to the layout direction. The text
 * shows either the count or the localized like label.
 */
package app.ui.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CommentItemBinding
import app.listener.CommentListener
import com.weldalio.android.R

class CommentViewHolder3(
    val binding: CommentItemBinding,
    val commentItemClickListener: CommentListener,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun bindLikes(context: Context, textView: TextView, isLiked: Boolean, likesCount: Int) {
            val isRtl =
                context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isLiked) {
                // The drawable slots are left, top, right and bottom. In right-to-left layouts the
                // heart therefore goes in the right slot, which keeps it at the text's start.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    if (isRtl) null else context.getDrawable(R.drawable.ic_heart_violet),
                    null,
                    if (isRtl) context.getDrawable(R.drawable.ic_heart_violet) else null,
                    null
                )
                textView.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Violet)
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    if (isRtl) null else context.getDrawable(R.drawable.ic_heart_gray),
                    null,
                    if (isRtl) context.getDrawable(R.drawable.ic_heart_gray) else null,
                    null
                )
                textView.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Like)
            }

            // Only a positive count is shown as a number: 3 shows "3", while 0 shows the like
            // label.
            textView.text = if (likesCount > 0) "$likesCount" else context.getString(R.string.like)
        }
    }

    /** The listener, as the Java row listeners read it. */
    @JvmField
    val listener: CommentListener = commentItemClickListener
}
