/*
 * Before each draw, grows a frame to fill the space left at the bottom of its RecyclerView parent.
 * If the parent is not a RecyclerView, nothing changes.
 */
package app.ui.holders;

import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FrameLayout view;

    public FrameHeightPreDrawListener(FrameLayout frameLayout) {
        this.view = frameLayout;
    }

    @Override
    public final boolean onPreDraw() {
        FrameLayout frame = this.view;
        ViewParent parent = frame.getParent();
        RecyclerView recyclerView;
        if (parent instanceof RecyclerView) {
            recyclerView = (RecyclerView) parent;
        } else {
            recyclerView = null;
        }
        // Stretch the frame over the space left below it in the parent list
        if (recyclerView != null) {
            // For example, a list height of 1000, bottom padding of 40 and frame top of 700 gives
            // 260. A top of 980 gives -20, which is clamped to 0.
            int height = recyclerView.getHeight() - recyclerView.getPaddingBottom() - frame.getTop();
            if (height <= 0) {
                height = 0;
            }
            // Setting the height only when it changes avoids asking for a new layout on every draw
            // pass.
            if (frame.getMinimumHeight() != height) {
                frame.setMinimumHeight(height);
            }
        }
        return true;
    }
}
