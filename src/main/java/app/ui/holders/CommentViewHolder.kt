/*
 * Binds a comment row and exposes the listener that handles its clicks. bindLikes shows a heart
 * icon on the leading edge in one of two colors, sets the matching text style and shows either the
 * like count or a label.
 */
package app.ui.holders

import android.content.Context
import android.util.LayoutDirection
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CommentBinding
import app.listener.CommentListener
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

class CommentViewHolder(
    val binding: CommentBinding,
    commentItemClickListener: IxneVelFragment,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The fragment passed in is kept as a CommentListener, so the fragment type must implement
     * that interface.
     */
    val listener: CommentListener = commentItemClickListener

    fun bindLikes(
        likes: Int,
        context: Context,
        liked: Boolean,
    ) {
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom drawables. In
        // RTL the heart goes into the right slot and in LTR into the left slot, so the icon stays
        // on the leading edge.
        val isRtl = context.resources.configuration.layoutDirection == LayoutDirection.RTL

        with(binding) {
            if (liked) {
                tvLikes.setCompoundDrawablesWithIntrinsicBounds(
                    if (isRtl) null else androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_heart_violet),
                    null,
                    if (isRtl) androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_heart_violet) else null,
                    null,
                )
                tvLikes.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Violet)
            } else {
                tvLikes.setCompoundDrawablesWithIntrinsicBounds(
                    if (isRtl) null else androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_heart_gray),
                    null,
                    if (isRtl) androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_heart_gray) else null,
                    null,
                )
                tvLikes.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Gray4)
            }
            // A count of zero or less shows the "like" string instead of a number, while 3 shows
            // "3".
            tvLikes.text = if (likes > 0) likes.toString() else context.getString(R.string.like)
        }
    }

    /** The listener, as the Java row listeners read it. */
    @JvmField
    val commentListener: CommentListener = listener
}
