package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import g7.a_2;

public final class CardTextItemBinding implements a_2 {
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
