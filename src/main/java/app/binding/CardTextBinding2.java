/*
 * Inflates a card layout holding one text view and wraps the card root and that text view in a
 * binding with final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

public final class CardTextBinding2 implements binding.Binding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textView;

  public CardTextBinding2(@NonNull CardView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /** Inflates R.layout.card_text_item: a card with one text view. */
  @NonNull
  public static CardTextBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card itself rather than the parent, so the
    // cast holds; the parent then only supplies layout params and may be null, unless
    // attachToParent is true, where addView needs it.
    CardView root = (CardView) inflater.inflate(R.layout.card_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CardTextBinding2(root, root.findViewById(R.id.textView));
  }
}
