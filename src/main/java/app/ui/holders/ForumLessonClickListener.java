/*
 * Forwards a click on a forum lesson row to the holder's clickListener through onForumClicked,
 * passing the ForumLessonContentItem captured when the listener was created.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.ForumLessonContentItem;

public final class ForumLessonClickListener implements View.OnClickListener {
    public final ForumLessonViewHolder owner;
    public final ForumLessonContentItem item;

    public ForumLessonClickListener(ForumLessonViewHolder forumLessonViewHolder, ForumLessonContentItem forumLessonContentItem) {
        this.owner = forumLessonViewHolder;
        this.item = forumLessonContentItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.clickListener.onForumClicked(this.item);
    }
}
