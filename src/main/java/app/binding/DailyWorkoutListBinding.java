/*
 * Holds one LinearLayoutCompat named root. The constructor also takes a DailyWorkoutListView but
 * does not store it.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.weldalio.android.presentation.view.custom.DailyWorkoutListView;

import binding.Binding;

public final class DailyWorkoutListBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat root;

  // The root view is accepted but not kept.
  public DailyWorkoutListBinding(@NonNull DailyWorkoutListView rootView,
      @NonNull LinearLayoutCompat root) {
    this.root = root;
  }
}
