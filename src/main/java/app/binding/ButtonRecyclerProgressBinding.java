/*
 * Holds a button, a recycler view, a progress bar and a text view, set once by the constructor;
 * the class finds no views itself.
 */
package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ButtonRecyclerProgressBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * The parameter order, button, progress bar, text view, recycler view, differs from the field
   * order; the assignments below match each one by name.
   */
  public ButtonRecyclerProgressBinding(@NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView) {
    this.button = button;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.textView = textView;
  }
}
