/*
 * Calls onLessonFinished on the ListenerViewHolder's listener each time the attached view is
 * clicked.
 */
package app.ui.holders;

import android.view.View;

public final class ZeroArgClickListener implements View.OnClickListener {
    public final ListenerViewHolder owner;

    public ZeroArgClickListener(ListenerViewHolder listenerViewHolder) {
        this.owner = listenerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onLessonFinished();
    }
}
