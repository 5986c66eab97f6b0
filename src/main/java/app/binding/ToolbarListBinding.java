/*
 * Holds a nested CloseDescriptionBinding toolbar, an image, a RecyclerView and a ProgressBar, each
 * set once by the constructor. The nested binding must exist before this one is built, and nothing
 * here looks views up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ToolbarListBinding implements Binding {
  @NonNull
  public final CloseDescriptionBinding toolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar progress;

  public ToolbarListBinding(@NonNull CloseDescriptionBinding toolbar, @NonNull ImageView image,
      @NonNull RecyclerView recycler, @NonNull ProgressBar progress) {
    this.toolbar = toolbar;
    this.image = image;
    this.recycler = recycler;
    this.progress = progress;
  }
}
