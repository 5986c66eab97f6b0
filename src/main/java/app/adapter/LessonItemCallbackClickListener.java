/*
 * Passes the lesson item bound at construction to the lesson list adapter's onLessonClick callback
 * on each tap, without any position.
 */
package app.adapter;

import com.weldalio.android.models.domain.LessonItem;

public final class LessonItemCallbackClickListener implements android.view.View.OnClickListener {
    public final LessonListAdapter owner;
    public final LessonItem item;

    public LessonItemCallbackClickListener(LessonListAdapter owner, LessonItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The callback field is read from the adapter at the moment of the click.
        owner.onLessonClick.invoke(item);
    }
}
