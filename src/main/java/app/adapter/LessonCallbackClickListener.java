/*
 * Calls a two-argument lesson click handler with the bound lesson item and its position when the
 * view is tapped.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

import kotlin.jvm.functions.Function2;

import app.listeners.LessonClickHandler;

public final class LessonCallbackClickListener implements View.OnClickListener {
    public final Function2 callback;
    public final LessonItem item;
    public final int position;

    public LessonCallbackClickListener(LessonClickHandler lessonClickHandler, LessonItem lessonItem, int i) {
        // The handler is kept as a Function2, so LessonClickHandler must be one for this
        // assignment to compile.
        this.callback = lessonClickHandler;
        this.item = lessonItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Function2 takes objects, so the int position is boxed to an Integer before the call.
        Integer boxedPosition = this.position;
        this.callback.invoke(this.item, boxedPosition);
    }
}
