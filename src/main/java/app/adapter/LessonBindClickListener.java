/*
 * On tap, reports lesson progress to the lesson adapter's click listener through
 * onLessonProgressSaved.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

public final class LessonBindClickListener implements View.OnClickListener {
    public final LessonAdapter4 owner;
    public final LessonItem item;
    public final int position;

    public LessonBindClickListener(LessonAdapter4 lessonAdapter4, LessonItem lessonItem, int i) {
        this.owner = lessonAdapter4;
        this.item = lessonItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The completed and total counts are read from the adapter when tapped, while the item and
        // position are fixed at construction. For example, with 3 of 10 items done at position 4,
        // it sends (item, 3, 10, 4).
        this.owner.getClickListener().onLessonProgressSaved(
                this.item,
                this.owner.getCompletedItemsCount(),
                this.owner.getTotalItemsCount(),
                this.position
        );
    }
}
