/*
 * Forwards a click to the owning CommentViewHolder's commentListener as onCommentClick for the
 * captured comment; one instance is created per comment and holder pair.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentClickListener implements View.OnClickListener {
    public final CommentViewHolder owner;
    public final Comment comment;

    public CommentClickListener(CommentViewHolder commentViewHolder, Comment comment) {
        this.owner = commentViewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.commentListener.onCommentClick(this.comment);
    }
}
