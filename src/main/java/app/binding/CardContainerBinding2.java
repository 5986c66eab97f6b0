/*
 * Wraps a single CardView; it has no lookup method and no getRoot.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardContainerBinding2 implements Binding {
  @NonNull
  public final CardView card;

  public CardContainerBinding2(@NonNull CardView card) {
    this.card = card;
  }
}
