/*
 * Keeps a card view and two text views handed to the constructor as final fields; it finds no
 * views itself, so the caller supplies all three.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardTwoTextBinding implements Binding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CardTwoTextBinding(@NonNull CardView cardView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
