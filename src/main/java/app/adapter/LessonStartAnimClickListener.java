/*
 * Plays a click animation on a plain view holder's item view. The animation is obtained from the
 * lesson adapter's createClickAnimation for the bound lesson item.
 */
package app.adapter;

import android.view.View;

import com.weldalio.android.models.domain.LessonItem;

import app.ui.holders.PlainViewHolder;

public final class LessonStartAnimClickListener implements View.OnClickListener {
    public final PlainViewHolder holder;
    public final LessonAdapter3 adapter;
    public final LessonItem item;

    public LessonStartAnimClickListener(PlainViewHolder plainViewHolder, LessonAdapter3 lessonAdapter3, LessonItem lessonItem) {
        this.holder = plainViewHolder;
        this.adapter = lessonAdapter3;
        this.item = lessonItem;
    }

    @Override
    public final void onClick(View view) {
        // The adapter builds a new animation for each tap from the item captured at construction.
        this.holder.itemView.startAnimation(this.adapter.createClickAnimation(this.item));
    }
}
