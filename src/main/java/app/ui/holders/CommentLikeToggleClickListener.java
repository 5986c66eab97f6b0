/*
 * Handles a like tap on a reply. It reports the comment and its like state to the listener, flips
 * the like flag and count on the comment object itself, then redraws the counter.
 */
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
        CommentListener commentListener = owner.getCommentItemClickListener();
        Comment comment = this.comment;
        // The flag passed here is the value from before the toggle below, so the listener sees the
        // old state.
        commentListener.onCommentReported(comment.getId(), comment.getUserLiked());
        // Toggle the like locally and adjust the counter
        if (comment.getUserLiked()) {
            comment.setUserLiked(false);
            comment.setLikes(comment.getLikes() - 1);
        } else {
            comment.setUserLiked(true);
            comment.setLikes(comment.getLikes() + 1);
            // The icon animation plays only when a like is added, not when one is removed. For
            // example, 4 likes becomes 5 with the animation, and 5 becomes 4 without it.
            owner.startIconAnimation();
        }
        boolean liked = comment.getUserLiked();
        owner.updateLikes(comment.getLikes(), this.context, liked);
    }
}
