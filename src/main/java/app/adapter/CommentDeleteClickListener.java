/*
 * Forwards a tap to the comments adapter's listener as onCommentAction, passing the comment and
 * the position captured at construction.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final CommentsAdapter owner;
    public final Comment comment;
    public final int position;

    public CommentDeleteClickListener(CommentsAdapter commentsAdapter, Comment comment, int i) {
        this.owner = commentsAdapter;
        this.comment = comment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter when the click happens, not when this object is
        // built.
        this.owner.listener.onCommentAction(this.comment, this.position);
    }
}
