package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Holds one button, one image and one text view. All three are final and assigned once in the
 * constructor.
 */
public final class ButtonImageTextBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ButtonImageTextBinding(@NonNull Button button, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }
}
