package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

/**
 * Passes the lesson item and the position captured at construction to the adapter's
 * onLessonClick.
 */
public final class LessonPositionAdapterClickListener implements View.OnClickListener {
    public final LessonAdapter2 owner;
    public final LessonItem item;
    public final int position;

    public LessonPositionAdapterClickListener(LessonAdapter2 lessonAdapter2, LessonItem lessonItem, int i) {
        this.owner = lessonAdapter2;
        this.item = lessonItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        owner.getOnLessonClick().invoke(item, position);
    }
}
