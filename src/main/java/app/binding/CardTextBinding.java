package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import binding.Binding;

/**
 * Pairs a card with its text. Both are stored as passed, without checks.
 */
public final class CardTextBinding implements Binding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView text;

  public CardTextBinding(@NonNull CardView card, @NonNull AppCompatTextView text) {
    this.card = card;
    this.text = text;
  }
}
