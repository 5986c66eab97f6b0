/*
 * Reports a tap to the reply adapter's listener through onCommentLiked, with the comment and
 * position bound when this listener was made.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final ReplyAdapter owner;
    public final Comment comment;
    public final int position;

    public CommentLikeClickListener(ReplyAdapter replyAdapter, Comment comment, int i) {
        this.owner = replyAdapter;
        this.comment = comment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up on the reply adapter at click time.
        this.owner.listener.onCommentLiked(this.comment, this.position);
    }
}
