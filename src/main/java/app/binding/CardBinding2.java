/*
 * Wraps a single card view in a final field set by the constructor.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardBinding2 implements Binding {
  @NonNull
  public final CardView card;
  public CardBinding2(@NonNull CardView card) {
    this.card = card;
  }
}
