/*
 * Holds an image view, a frame, a linear container and two text views as final references set in
 * the constructor. It does no lookup, so callers pass each view. The two TextView parameters come
 * last, title before subtitle, and swapping them would still compile.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FrameLinearBinding implements binding.Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public FrameLinearBinding(@NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
