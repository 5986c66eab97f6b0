/*
 * Calls onCommentLiked on the reply adapter's listener, with the bound comment and its
 * construction-time position, whenever the view is tapped.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentReplyClickListener implements View.OnClickListener {
    public final ReplyAdapter owner;
    public final Comment comment;
    public final int position;

    public CommentReplyClickListener(ReplyAdapter replyAdapter, Comment comment, int i) {
        this.owner = replyAdapter;
        this.comment = comment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is fetched when the tap happens, not when this object is built.
        this.owner.listener.onCommentLiked(this.comment, this.position);
    }
}
