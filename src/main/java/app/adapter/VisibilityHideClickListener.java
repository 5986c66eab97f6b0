/*
 * Hides a footer holder's root layout by setting its visibility to 8 (View.GONE), then tells the
 * lesson adapter's header click listener, if one is set, that content was saved.
 */
package app.adapter;

import android.view.View;

import app.listener.ContentActionListener;
import app.ui.holders.FooterViewHolder;

public final class VisibilityHideClickListener implements View.OnClickListener {
    public final FooterViewHolder holder;
    public final LessonAdapter4 owner;

    public VisibilityHideClickListener(FooterViewHolder footerViewHolder, LessonAdapter4 lessonAdapter4) {
        this.holder = footerViewHolder;
        this.owner = lessonAdapter4;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getBinding().rootLayout.setVisibility(8);
        // The header listener can be null; the layout is hidden either way.
        ContentActionListener actionListener = this.owner.getHeaderClickListener();
        if (actionListener != null) {
            actionListener.onContentSaved();
        }
    }
}
