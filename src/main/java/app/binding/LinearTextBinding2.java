/*
 * Holds a LinearLayoutCompat root and two text views, a title and a subtitle, stored by the
 * constructor. Both text parameters share a type, so the title-first order is not checked at
 * compile time.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearTextBinding2 implements binding.Binding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public LinearTextBinding2(@NonNull LinearLayoutCompat rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
