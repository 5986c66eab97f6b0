/*
 * Holds six views as final fields assigned once in the constructor: a button, an image, a frame, a
 * linear container and two text views. It performs no view lookup itself, so the caller supplies
 * every view in parameter order.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonFrameBinding implements binding.Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * The two TextView parameters, titleText and subtitleText, are separated by the LinearLayout, so
   * putting them in each other's positions compiles without error.
   */
  public ButtonFrameBinding(@NonNull Button button, @NonNull ImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull TextView titleText,
      @NonNull LinearLayout linearLayout, @NonNull TextView subtitleText) {
    this.button = button;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.linearLayout = linearLayout;
    this.subtitleText = subtitleText;
  }
}
