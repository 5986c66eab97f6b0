package app.binding;

import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class NumberPickerBinding implements Binding {
  @NonNull

  public final TextView valueText;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Parameter order differs from field order: images, then pickers, then text. Same-typed views
   * are matched only by position and swap silently.
   */
  public NumberPickerBinding(
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker,
      @NonNull TextView valueText) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.valueText = valueText;
  }
}
