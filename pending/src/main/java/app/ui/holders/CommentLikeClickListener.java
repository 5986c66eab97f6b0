/*
 * Forwards a click to the owning comment holder's listener as onCommentClick, with the comment
 * captured at construction, so each bound comment row gets its own instance.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final CommentViewHolder owner;
    public final Comment comment;

    public CommentLikeClickListener(CommentViewHolder commentViewHolder, Comment comment) {
        this.owner = commentViewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.commentListener.onCommentClick(this.comment);
    }
}
