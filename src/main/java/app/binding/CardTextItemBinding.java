/*
 * Wraps an already inflated card layout: bind finds the card, image and caption views under the
 * given root and keeps the root, so getRoot can return it as the ViewBinding root.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class CardTextItemBinding implements Binding, ViewBinding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView text;

  /**
   * Takes the card before the image, unlike the field order; bind passes them in this order.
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

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static CardTextItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; the cast is the first argument, so another root type
    // throws ClassCastException before any lookup runs.
    CardTextItemBinding binding = new CardTextItemBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.card, rootView),
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.text, rootView));
    return binding;
  }
}
