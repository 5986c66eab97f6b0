/*
 * Pairs one button with one image view in an immutable holder that callers fill through the
 * constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ButtonImageBinding5 implements Binding {
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView image;
  public ButtonImageBinding5(@NonNull Button button, @NonNull ImageView image) {
    this.button = button;
    this.image = image;
  }
}
