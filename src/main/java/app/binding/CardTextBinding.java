/*
 * Binds a card layout whose root is the CardView itself and whose one child is a text view. The
 * root field starts as the card in the constructor, and bind sets it again to the view it cast,
 * which is the same object.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import binding.Binding;

public final class CardTextBinding implements Binding, ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView text;

  public CardTextBinding(@NonNull CardView card, @NonNull AppCompatTextView text) {
    this.card = card;
    this.text = text;
    this.root = card;
  }

  /**
   * getRoot reads this field, not card, so anything that reassigns it changes what getRoot
   * returns.
   */
  private View root;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds an inflated layout: the card is its root, the text the view with that id.
   */
  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    // The cast makes bind fail with ClassCastException unless the root is a CardView.
    CardTextBinding binding = new CardTextBinding(
        (CardView) rootView,
        ViewFinder.findRequiredView(R.id.text, rootView));
    binding.root = rootView;
    return binding;
  }
}
