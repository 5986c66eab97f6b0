/*
 * Holds a button and an image view that are passed to the constructor, which only stores them in
 * final fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ButtonImageBinding4 implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  public ButtonImageBinding4(@NonNull Button button, @NonNull ImageView imageView) {
    this.button = button;
    this.imageView = imageView;
  }

}
