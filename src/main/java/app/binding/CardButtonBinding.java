/*
 * Pairs a CardView with the AppCompatButton it holds; the constructor stores both as given.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardButtonBinding implements Binding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatButton button;

  public CardButtonBinding(@NonNull CardView card, @NonNull AppCompatButton button) {
    this.card = card;
    this.button = button;
  }
}
