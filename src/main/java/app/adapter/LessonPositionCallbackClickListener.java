/*
 * On tap, invokes a two-argument lesson click handler with the lesson item and the position
 * captured when this listener was created.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

import kotlin.jvm.functions.Function2;

import app.listeners.LessonClickHandler;

public final class LessonPositionCallbackClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final LessonItem item;
    public final int position;

    /**
     * Storing a LessonClickHandler in a Function2 field means the handler type is a Function2.
     */
    public LessonPositionCallbackClickListener(LessonClickHandler lessonClickHandler, LessonItem lessonItem, int i) {
        this.callback = lessonClickHandler;
        this.item = lessonItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The handler takes objects, so the primitive position is boxed first; it is never
        // recomputed after construction.
        Integer boxedPosition = this.position;
        this.callback.invoke(this.item, boxedPosition);
    }
}
