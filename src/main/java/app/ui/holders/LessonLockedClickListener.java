/*
 * Routes a lesson click to the holder's click listener. It chooses between onLessonSelected and
 * onContentPlayed from the lesson's free flag and the locked flag fixed at construction.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

public final class LessonLockedClickListener implements View.OnClickListener {
    public final LessonItem lesson;
    public final boolean locked;
    public final ClickableViewHolder owner;

    public LessonLockedClickListener(LessonItem lessonItem, boolean locked, ClickableViewHolder streakUpsertTask) {
        this.lesson = lessonItem;
        this.locked = locked;
        this.owner = streakUpsertTask;
    }

    @Override
    public final void onClick(View view) {
        // A non-free lesson in locked mode is not opened
        if (!this.lesson.isFree() && this.locked) {
            this.owner.getClickListener().onContentPlayed();
            return;
        }
        // Reached for free lessons, or for any lesson when locked is false.
        this.owner.getClickListener().onLessonSelected(this.lesson);
    }
}
