/*
 * Pairs a CardView with a text view as final fields; the constructor stores both as passed and
 * does no lookup.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardViewTextBinding implements binding.Binding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  public CardViewTextBinding(@NonNull CardView cardView, @NonNull TextView textView) {
    this.cardView = cardView;
    this.textView = textView;
  }
}
