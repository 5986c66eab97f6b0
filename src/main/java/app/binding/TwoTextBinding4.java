/*
 * Keeps two text views, first and second, in final fields that the constructor sets from its
 * arguments in order.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoTextBinding4 implements binding.Binding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TwoTextBinding4(@NonNull TextView firstText, @NonNull TextView secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
