/*
 * Pairs an image view with a text view as final fields that the constructor stores as passed.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextBinding implements binding.Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ImageTextBinding(@NonNull ImageView imageView, @NonNull TextView textView) {
    this.imageView = imageView;
    this.textView = textView;
  }
}
