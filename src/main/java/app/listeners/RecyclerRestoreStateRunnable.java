/*
 * Runnable that applies a saved layout-manager state to the courses list's recycler when it runs,
 * holding the binding and the state until then.
 */
package app.listeners;

import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.databinding.NewMyCoursesBinding;

public final class RecyclerRestoreStateRunnable implements Runnable {
    public final NewMyCoursesBinding holder;
    public final Parcelable savedState;

    public RecyclerRestoreStateRunnable(NewMyCoursesBinding newMyCoursesBinding, Parcelable parcelable) {
        this.holder = newMyCoursesBinding;
        this.savedState = parcelable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewMyCoursesBinding holder = this.holder;
        RecyclerView.LayoutManager layoutManager = holder.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Only a LinearLayoutManager or one of its subclasses is restored. With no layout manager,
        // or a different kind, the instanceof test fails and the run does nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.onRestoreInstanceState(this.savedState);
        }
    }
}
