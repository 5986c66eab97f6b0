package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class CardTextItemBinding implements Binding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView text;

  /**
   * Card is passed before image, though the image field is declared first.
   */
  public CardTextItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = rootView;
    this.card = card;
    this.image = image;
    this.text = text;
  }
}
