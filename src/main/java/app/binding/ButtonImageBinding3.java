/*
 * Stores a button and an image view given to its constructor; the fields are final, so pointing at
 * other views needs a new instance.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ButtonImageBinding3 implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  public ButtonImageBinding3(@NonNull Button button, @NonNull ImageView imageView) {
    this.button = button;
    this.imageView = imageView;
  }
}
