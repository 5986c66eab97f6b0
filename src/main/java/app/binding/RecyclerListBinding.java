/*
 * Holds a button, a RecyclerView, an image, a ProgressBar and a text view, each fixed by the
 * constructor in that order. No root or lookup method exists here, so callers must supply every
 * view already located.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerListBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  public RecyclerListBinding(@NonNull Button button, @NonNull RecyclerView recycler,
      @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.button = button;
    this.recycler = recycler;
    this.image = image;
    this.progress = progress;
    this.text = text;
  }
}
