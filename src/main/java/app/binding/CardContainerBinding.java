/*
 * Wraps a single CardView, which is handed to the constructor and exposed as a final field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardContainerBinding implements Binding {
  @NonNull
  public final CardView card;

  public CardContainerBinding(@NonNull CardView card) {
    this.card = card;
  }
}
