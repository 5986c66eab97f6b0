/*
 * Wraps one image view, passed to the constructor and kept unchanged; it looks nothing up.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ImageBinding implements Binding {
  @NonNull
  public final ImageView imageView;

  public ImageBinding(@NonNull ImageView imageView) {
    this.imageView = imageView;
  }
}
