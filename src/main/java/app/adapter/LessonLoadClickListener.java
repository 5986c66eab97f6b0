/*
 * Sends lesson progress to the lesson adapter's click listener via onLessonProgressSaved when the
 * view is tapped.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

public final class LessonLoadClickListener implements View.OnClickListener {
    public final LessonAdapter4 owner;
    public final LessonItem item;
    public final int position;

    public LessonLoadClickListener(LessonAdapter4 lessonAdapter4, LessonItem lessonItem, int i) {
        this.owner = lessonAdapter4;
        this.item = lessonItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The item and position come from construction, but the completed and total counts are
        // taken from the adapter at tap time. For example, with 7 of 12 done for the item at
        // position 2, the call gets (item, 7, 12, 2).
        this.owner.getClickListener().onLessonProgressSaved(
                this.item,
                this.owner.getCompletedItemsCount(),
                this.owner.getTotalItemsCount(),
                this.position
        );
    }
}
