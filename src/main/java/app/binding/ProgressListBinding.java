/*
 * Holds a list screen that has a loading state: a nested CloseDescriptionBinding toolbar, a back
 * image, a picture, a RecyclerView and a ProgressBar. All five are supplied by the caller, and no
 * root is kept.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ProgressListBinding implements Binding {
  @NonNull
  public final CloseDescriptionBinding toolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  public ProgressListBinding(@NonNull CloseDescriptionBinding toolbar, @NonNull ImageView back,
      @NonNull ImageView image, @NonNull RecyclerView list, @NonNull ProgressBar progress) {
    this.toolbar = toolbar;
    this.back = back;
    this.image = image;
    this.list = list;
    this.progress = progress;
  }
}
