/*
 * Reply header row that can play its like icon's animation and redraw the like counter. The
 * comment listener is only held here.
 */
package app.ui.holders

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.weldalio.android.databinding.ReplyHeaderBinding
import app.listener.CommentListener
import com.weldalio.android.R
import androidx.core.content.ContextCompat

class ReplyViewHolder(
     val binding: ReplyHeaderBinding,
     val commentItemClickListener: CommentListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Makes the icon fully opaque first, so the animation is visible. The drawable is then started
     * as an AnimatedVectorDrawableCompat or, failing that, an AnimatedVectorDrawable, and any
     * other drawable type makes the cast throw.
     */
    fun startIconAnimation() {
        with(binding) {
            likeIcon.alpha = 1f
            if (likeIcon.drawable is AnimatedVectorDrawableCompat) {
                (likeIcon.drawable as AnimatedVectorDrawableCompat).start()
            } else
                (likeIcon.drawable as AnimatedVectorDrawable).start()
        }
    }

    /**
     * find selects the violet heart and violet text style, and otherwise the gray ones. A positive
     * count is shown as a number, so 3 gives "3", while 0 or less shows the like string.
     */
    fun updateLikes(liked: Int, context: Context, find: Boolean) {
        with(binding) {
            if (find) {
                tvLikes.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_heart_violet), null, null, null
                )
                tvLikes.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Violet)
            } else {
                tvLikes.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_heart_gray), null, null, null
                )
                tvLikes.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Gray4)
            }
            tvLikes.text =
                if (liked > 0) liked.toString() else context.getString(R.string.like)
        }
    }
}
