/*
 * Routes a click to one of two targets chosen by kind. Kind 0 makes a toggle view holder's item
 * view run its own click handling. Any other kind hides a lesson detail fragment's overlay by
 * setting its visibility to 8 (View.GONE).
 */
package app.adapter;

import android.view.View;

import app.ui.holders.ToggleViewHolder2;

import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment;

public final class LessonDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LessonDetailClickListener(int value, Object value2) {
        this.kind = value;
        this.target = value2;
    }

    @Override
    public final void onClick(View view) {
        // The target's runtime type must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ToggleViewHolder2) this.target).itemView.callOnClick(); return;
            default:
                ((LessonDetailFragment) this.target).getViewBinding27().binding.overlay.setVisibility(8); return;
        }
    }
}
