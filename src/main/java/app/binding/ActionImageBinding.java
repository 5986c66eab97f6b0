/*
 * Holds a button and an image view as final fields, set once by the constructor, and does no
 * lookup or inflation of its own.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ActionImageBinding implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  public ActionImageBinding(@NonNull Button button, @NonNull ImageView imageView) {
    this.button = button;
    this.imageView = imageView;
  }
}
