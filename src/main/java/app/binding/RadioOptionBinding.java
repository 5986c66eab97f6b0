package app.binding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Holds an option row with two images, two radio buttons and a label.
 */
public final class RadioOptionBinding implements Binding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView image;
  @NonNull
  public final RadioButton radioFirst;
  @NonNull
  public final RadioButton radioSecond;
  @NonNull
  public final TextView label;
  /**
   * icon and image are both ImageView, and radioFirst and radioSecond are both RadioButton, so
   * swapped arguments still compile.
   */
  public RadioOptionBinding(@NonNull ImageView icon, @NonNull ImageView image,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond, @NonNull TextView label) {
    this.icon = icon;
    this.image = image;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.label = label;
  }
}
