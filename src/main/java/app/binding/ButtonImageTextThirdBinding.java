/*
 * Stores a button, an image view and a text view that the caller has already obtained. The
 * constructor assigns each argument to its final field in the order given, and nothing in this
 * class reassigns them.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonImageTextThirdBinding implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ButtonImageTextThirdBinding(@NonNull Button button, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

}
