/*
 * Holds a CardView root and a title text view, both stored by the constructor as passed and never
 * reassigned.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardTitleBinding implements binding.Binding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView titleText;

  public CardTitleBinding(@NonNull CardView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }
}
