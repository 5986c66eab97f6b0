/*
 * Gives a lesson card press feedback by moving it vertically by the holder's pressedOffset on
 * touch down, and back to 0 on up or cancel.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class TouchTranslateListener implements View.OnTouchListener {
    public final LessonViewHolder owner;

    public TouchTranslateListener(LessonViewHolder lessonViewHolder) {
        this.owner = lessonViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        LessonViewHolder owner = this.owner;
        // Shift the card while pressed, put it back on release or cancel
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                owner.binding.card.setTranslationY(0.0F);
            }
        } else {
            owner.binding.card.setTranslationY(owner.pressedOffset);
        }
        // Returning false leaves the event unconsumed, so the view's normal touch and click
        // handling still runs.
        return false;
    }
}
