/*
 * Holds one card view, set once through the constructor and exposed as a public final field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardContainerBinding3 implements Binding {
  @NonNull
  public final CardView card;
  public CardContainerBinding3(@NonNull CardView card) {
    this.card = card;
  }
}
