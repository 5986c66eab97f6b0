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

}
