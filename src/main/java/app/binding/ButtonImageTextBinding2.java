/*
 * Bundles a button, an image view and a text view as final public fields. The only code is a
 * constructor that copies its three arguments into them, so every view must already exist when it
 * is called.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonImageTextBinding2 implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ButtonImageTextBinding2(@NonNull Button button, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

}
