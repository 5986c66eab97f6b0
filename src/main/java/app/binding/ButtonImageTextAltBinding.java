/*
 * Groups a button, an image view and a text view in final public fields. The constructor stores
 * each argument as given, without any lookup or check, so the caller must pass views it has
 * already found.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonImageTextAltBinding implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ButtonImageTextAltBinding(@NonNull Button button, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

}
