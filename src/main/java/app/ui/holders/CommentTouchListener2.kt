/*
 * Turns raw touches on a comment row into gestures through a GestureDetector built once in init
 * around a nested listener. A double tap likes an unliked comment once, updates tvLikes and plays
 * the heart animation. A confirmed single tap forwards the comment and its position to
 * onCommentLiked. Because onTouch consumes every event, the view's own click handling does not
 * run.
 */
package app.ui.holders

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.weldalio.android.models.data.Comment

class CommentTouchListener2(position: Int, context: Context, comment: Comment, holder: CommentViewHolder2) :
        View.OnTouchListener {

    val gestureDetector: GestureDetector
    class CommentGestureListener(
        val position: Int,
        val context: Context,
        val comment: Comment,
        val holder: CommentViewHolder2) :
            GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A double tap only adds a like, it never removes one
            if (!comment.userLiked) {
                // Inside this guard userLiked is false, so the listener is always told false here,
                // the same pre-toggle value the click listener sends.
                holder.commentItemClickListener.onCommentReported(comment.id, comment.userLiked)
                comment.userLiked = true
                comment.likes = comment.likes + 1
                CommentViewHolder2.bindLikeCount(
                        context, holder.binding.tvLikes, comment.userLiked, comment.likes
                )
                holder.playHeartAnimation()
            }
            return super.onDoubleTap(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            holder.commentItemClickListener.onCommentLiked(comment, position)
            return super.onSingleTapConfirmed(e)
        }

    }

    init {
        gestureDetector = GestureDetector(holder.itemView.context, CommentGestureListener(position, context, comment, holder))
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true claims the whole gesture sequence, so the detector keeps receiving events
        // after ACTION_DOWN.
        return true
    }
}
