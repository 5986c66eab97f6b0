/*
 * Holds a progress bar and a RecyclerView given to the constructor; there is no root, and nothing
 * here looks views up.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ProgressRecyclerBinding implements Binding {
  @NonNull

  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ProgressRecyclerBinding(
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
