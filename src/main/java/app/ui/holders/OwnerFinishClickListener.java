/*
 * On click, calls onLessonStarted on the ListenerViewHolder's listener; nothing from the clicked
 * view is passed.
 */
package app.ui.holders;

import android.view.View;

public final class OwnerFinishClickListener implements View.OnClickListener {
    public final ListenerViewHolder owner;

    public OwnerFinishClickListener(ListenerViewHolder listenerViewHolder) {
        this.owner = listenerViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onLessonStarted();
    }
}
