/*
 * Keeps an image view, a progress bar, a recycler view, a text view and one further View of any
 * type, all given to the constructor in field order and stored as final fields. No lookup happens
 * here, so the caller finds all five.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ImageListProgressBinding implements Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View emptyView;

  public ImageListProgressBinding(@NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull View emptyView) {
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.emptyView = emptyView;
  }
}
