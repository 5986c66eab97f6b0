package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.databinding.NewMyCoursesBinding;
import kotlin.reflect.KProperty;

/**
 * Runs later against the course list and moves it to the stored position.
 */
public final class RecyclerScrollToPositionRunnable implements Runnable {
    public final NewMyCoursesBinding holder;
    public final int position;

    public RecyclerScrollToPositionRunnable(NewMyCoursesBinding newMyCoursesBinding, int i) {
        this.holder = newMyCoursesBinding;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KProperty<Object>[] kPropertyArr = NewMyCoursesFragment.bindingProperties;
        NewMyCoursesBinding holder = this.holder;
        RecyclerView.LayoutManager layoutManager = holder.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        // Only a LinearLayoutManager is handled; a null or other manager makes this a no-op. The
        // position is not checked against the item count here.
        if (linearLayoutManager != null) {
            com.weldalio.android.R = this.position;
            linearLayoutManager.S = 0;
            LinearLayoutManager.d_2 pendingState = linearLayoutManager.T;
            if (pendingState != null) {
                pendingState.d = -1;
            }
            linearLayoutManager.B0();
        }
    }
}
