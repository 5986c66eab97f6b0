/*
 * Holds final references to a button, an image and four text views, each set once by the
 * constructor. No method here finds or inflates views, so callers must pass views they have
 * already located.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import binding.Binding;

public final class ButtonTextBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters come in a different order from the fields: footerText comes before counterText, so
   * positional callers must follow this signature, not the field list.
   */
  public ButtonTextBinding(@NonNull Button button, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull AppCompatTextView counterText) {
    this.button = button;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.footerText = footerText;
  }
}
