package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.data.Comment;

public final class CommentReplyClickListener implements View.OnClickListener {
    public final CommentViewHolder owner;
    public final Comment comment;

    public CommentReplyClickListener(CommentViewHolder commentViewHolder, Comment comment) {
        this.owner = commentViewHolder;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // Dispatches to onCommentClick with the comment captured at construction, and reads the
        // listener at click time.
        this.owner.commentListener.onCommentClick(this.comment);
    }
}
