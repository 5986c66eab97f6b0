package app.ui.holders;

import android.content.Context;
import android.view.View;

import app.listener.CommentListener;

import com.weldalio.android.models.data.Comment;

public final class CommentLikeToggleClickListener implements View.OnClickListener {
    public final ReplyViewHolder owner;
    public final Comment comment;
    public final Context context;

    public CommentLikeToggleClickListener(Context context, Comment comment, ReplyViewHolder replyViewHolder) {
        this.owner = replyViewHolder;
        this.comment = comment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ReplyViewHolder owner = this.owner;
        CommentListener commentListener = owner.commentListener;
        Comment comment = this.comment;
        // The listener gets the like state from before the toggle below.
        commentListener.onLikeClick(comment.getId(), comment.isLiked());
        // Toggle the like locally and adjust the counter
        if (comment.isLiked()) {
            comment.setLiked(false);
            comment.setLikesCount(comment.getLikesCount() - 1);
        } else {
            comment.setLiked(true);
            comment.setLikesCount(comment.getLikesCount() + 1);
            // The animation plays only when a like is added.
            owner.animateLike();
        }
        // Read after the toggle so the view shows the new state. For example, 5 likes on an
        // unliked comment become 6 and liked.
        boolean liked = comment.isLiked();
        owner.updateLikes(comment.getLikesCount(), this.context, liked);
    }
}
