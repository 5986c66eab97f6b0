/*
 * Reports a tap on a lesson step by invoking the LessonStepsViewHolder's onStepClick function,
 * read at click time, with the lesson item captured at construction.
 */
package app.ui.holders;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

public final class LessonItemSelectListener implements View.OnClickListener {
    public final LessonStepsViewHolder owner;
    public final LessonItem item;

    public LessonItemSelectListener(LessonStepsViewHolder lessonStepsViewHolder, LessonItem lessonItem) {
        this.owner = lessonStepsViewHolder;
        this.item = lessonItem;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnStepClick().invoke(this.item);
    }
}
