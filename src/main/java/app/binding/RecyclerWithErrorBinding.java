/*
 * Combines a nested binding for the error layout with an image view and a recycler view. The
 * constructor expects that binding to be built already and stores it as given.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerWithErrorBinding implements binding.Binding {
  @NonNull
  public final CloseDescriptionBinding internetError;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerWithErrorBinding(@NonNull CloseDescriptionBinding internetError,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.internetError = internetError;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

}
