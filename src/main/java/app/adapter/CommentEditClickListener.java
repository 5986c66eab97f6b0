/*
 * Calls onCommentAction on the comments adapter's listener, passing the bound comment and the
 * adapter position fixed when this listener was created.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentEditClickListener implements View.OnClickListener {
    public final CommentsAdapter owner;
    public final Comment comment;
    public final int position;

    public CommentEditClickListener(CommentsAdapter commentsAdapter, Comment comment, int i) {
        this.owner = commentsAdapter;
        this.comment = comment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The position is not recomputed here; it is whatever value the adapter passed in at
        // construction.
        this.owner.listener.onCommentAction(this.comment, this.position);
    }
}
