/*
 * Runnable that scrolls the courses list so the stored adapter position sits at the recycler's
 * start edge, using an offset of 0.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.databinding.NewMyCoursesBinding;

public final class RecyclerScrollToPositionRunnable implements Runnable {
    public final NewMyCoursesBinding holder;
    public final int position;

    public RecyclerScrollToPositionRunnable(NewMyCoursesBinding newMyCoursesBinding, int i) {
        this.holder = newMyCoursesBinding;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewMyCoursesBinding holder = this.holder;
        RecyclerView.LayoutManager layoutManager = holder.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // A layout manager that is not a LinearLayoutManager, or no layout manager at all, leaves
        // the list unscrolled instead of failing.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(this.position, 0);
        }
    }
}
