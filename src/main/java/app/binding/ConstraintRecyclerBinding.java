/*
 * Groups a ConstraintLayout root, a text view and a RecyclerView as final fields. The constructor
 * takes them in that order and stores each one, leaving lookup and list setup to the caller.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView textView, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }
}
