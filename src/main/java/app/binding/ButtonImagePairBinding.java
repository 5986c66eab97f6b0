/*
 * Keeps a button and an image view that are given to the constructor in final public fields;
 * nothing here looks up, inflates or changes views.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ButtonImagePairBinding implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  public ButtonImagePairBinding(@NonNull Button button, @NonNull ImageView imageView) {
    this.button = button;
    this.imageView = imageView;
  }

}
