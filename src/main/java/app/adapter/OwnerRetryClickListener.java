/*
 * Triggers a lesson retry by calling onLessonRetry on the lesson adapter's click listener, which
 * is fetched at the moment of the tap.
 */
package app.adapter;

import android.view.View;

public final class OwnerRetryClickListener implements View.OnClickListener {
    public final LessonAdapter4 owner;

    public OwnerRetryClickListener(LessonAdapter4 lessonAdapter4) {
        this.owner = lessonAdapter4;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getClickListener().onLessonRetry();
    }
}
