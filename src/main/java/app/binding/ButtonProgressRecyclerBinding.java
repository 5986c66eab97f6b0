/*
 * Holds a button, a progress bar, a recycler view and a text view, set once by the constructor,
 * with no lookup of its own.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ButtonProgressRecyclerBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The parameters come as button, progress bar, text view, recycler view, which is not the field
   * order, so callers must pass them in this order.
   */
  public ButtonProgressRecyclerBinding(@NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView) {
    this.button = button;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
