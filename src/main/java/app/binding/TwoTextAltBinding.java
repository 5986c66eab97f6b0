package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Has the same two-text shape as TwoTextBinding4, and takes the views in field order.
 */
public final class TwoTextAltBinding implements binding.Binding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TwoTextAltBinding(@NonNull TextView firstText, @NonNull TextView secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Binds a layout whose root is its one text view (subtitle_gray_type_item): view binding gives
   * such a root both as the root and as the view with its id, so both fields are that view.
   */
  @NonNull
  public static TwoTextAltBinding bind(@NonNull android.view.View rootView) {
    TextView text = (TextView) rootView;
    return new TwoTextAltBinding(text, text);
  }
}
