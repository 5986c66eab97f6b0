/*
 * Plays a click animation on a section header holder's item view. The animation comes from the
 * lesson adapter's createClickAnimation for the lesson item bound at construction.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

import app.ui.holders.SectionHeaderHolder;

public final class LessonAnimClickListener implements View.OnClickListener {
    public final SectionHeaderHolder holder;
    public final LessonAdapter3 adapter;
    public final LessonItem item;

    public LessonAnimClickListener(SectionHeaderHolder sectionHeaderHolder, LessonAdapter3 lessonAdapter3, LessonItem lessonItem) {
        this.holder = sectionHeaderHolder;
        this.adapter = lessonAdapter3;
        this.item = lessonItem;
    }

    @Override
    public final void onClick(View view) {
        // A new animation is requested from the adapter on every tap instead of being built once
        // and kept.
        this.holder.itemView.startAnimation(this.adapter.createClickAnimation(this.item));
    }
}
