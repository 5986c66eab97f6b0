/*
 * Pairs an image view with a recycler view, both given to the constructor and stored as final
 * fields; no views are looked up here.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ImageRecyclerBinding implements Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public ImageRecyclerBinding(@NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
