package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

/**
 * Forwards a tap to the adapter's onLessonClick callback with the lesson item bound at
 * construction and its position in the adapter's list.
 */
public final class LessonItemInvokeClickListener implements View.OnClickListener {
    public final LessonAdapter2 owner;
    public final LessonItem item;

    public LessonItemInvokeClickListener(LessonAdapter2 lessonAdapter2, LessonItem lessonItem) {
        this.owner = lessonAdapter2;
        this.item = lessonItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnLessonClick().invoke(this.item, this.owner.positionOf(this.item));
    }
}
