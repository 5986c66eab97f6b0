package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * Same view types as CardTextItemBinding; every field is final and set only in the constructor.
 */
public final class CardItemBinding implements Binding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public CardItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull CardView card,
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.card = card;
    this.image = image;
    this.text = text;
  }
}
