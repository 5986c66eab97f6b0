/*
 * Keeps a RecyclerView, an image, a ProgressBar and a title TextView given to the constructor. The
 * fields are final, and there is no bind, inflate or root accessor, so the caller must find every
 * view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerProgressBinding implements Binding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  public RecyclerProgressBinding(@NonNull RecyclerView recycler, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.recycler = recycler;
    this.image = image;
    this.progress = progress;
    this.title = title;
  }
}
