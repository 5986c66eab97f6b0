/*
 * Stores a FrameLayout root and its image as given to the constructor; nothing here inflates or
 * finds views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class FrameImageViewBinding implements Binding {
  @NonNull

  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  public FrameImageViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }
}
