/*
 * Holds the four views of the card_item layout, built by inflate, which inflates the layout,
 * optionally attaches it, and hands each looked-up view to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

import com.weldalio.android.R;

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

  /** Inflates R.layout.card_item: a picture card with a caption. */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the parent only supplies layout parameters; the layout's
    // root must be a ConstraintLayout or the cast throws ClassCastException.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.card_item, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CardItemBinding(root, root.findViewById(R.id.card), root.findViewById(R.id.image), root.findViewById(R.id.text));
  }
}
