/*
 * Holds a comment row with an image and its CommentListener, plays a heart animation on that image
 * and offers a static helper that styles a like label from a liked flag and a count. The helper
 * needs no holder, only a Context and the TextView.
 */
package app.ui.holders

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.weldalio.android.databinding.CommentImageItemBinding
import app.listener.CommentListener

import com.weldalio.android.R

import androidx.core.content.ContextCompat

class CommentViewHolder2(
    val binding: CommentImageItemBinding,
    val commentItemClickListener: CommentListener,
) :
    RecyclerView.ViewHolder(binding.root) {


    /**
     * Makes the image fully opaque, then starts its drawable, which must be an animated vector of
     * either the compat class or the platform class for one of the two casts to hold.
     */
    fun playHeartAnimation() {
        binding.image.alpha = 1F
        if (binding.image.drawable is AnimatedVectorDrawableCompat) {
            (binding.image.drawable as AnimatedVectorDrawableCompat).start()
        } else {
            (binding.image.drawable as AnimatedVectorDrawable).start()
        }
    }

    companion object {
        /**
         * Puts the heart on the start side of the text: left in left-to-right layouts and right in
         * right-to-left ones. It is violet with the violet style when liked, gray with the like
         * style otherwise. A count of 0 or less shows the like string instead of a number; for
         * example, 3 shows "3" and 0 shows the word.
         */
        fun bindLikeCount(context: Context, view: TextView, isLiked: Boolean, count: Int) {
            val rtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isLiked) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    if (rtl) null else ContextCompat.getDrawable(context, R.drawable.ic_heart_violet),
                    null,
                    if (rtl) ContextCompat.getDrawable(context, R.drawable.ic_heart_violet) else null,
                    null
                )
                view.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Violet)
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    if (rtl) null else ContextCompat.getDrawable(context, R.drawable.ic_heart_gray),
                    null,
                    if (rtl) ContextCompat.getDrawable(context, R.drawable.ic_heart_gray) else null,
                    null
                )
                view.setTextAppearance(R.style.TextAppearance_WeldaLio_Subtitle3_Like)
            }
            view.text = if (count > 0) count.toString() else context.getString(R.string.like)
        }
    }

    /** The listener, as the Java row listeners read it. */
    @JvmField
    val listener: CommentListener = commentItemClickListener
}
