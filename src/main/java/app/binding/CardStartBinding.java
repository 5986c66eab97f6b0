/*
 * Binds an already inflated card layout. bind checks four child views by id in a fixed order and
 * throws naming the first one missing, but keeps only the start button together with the card
 * root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class CardStartBinding implements Binding {
  @NonNull
  public final CardView card;
  @NonNull
  public final Button startButton;
  public CardStartBinding(@NonNull CardView card, @NonNull Button startButton) {
    this.card = card;
    this.startButton = startButton;
  }

  @NonNull
  public static CardStartBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // id is set before each lookup, so when several views are missing the thrown message names
      // the earliest one in this order.
      id = R.id.btnStart;
      Button startButton = (Button) ViewFinder.find(id,view);
      if (startButton == null) {
        break missingId;
      }

      // This view is found only to check that it exists; the binding keeps no reference to it or
      // to the two text views below.
      id = R.id.imagePathTitle;
      ImageView imagePathTitle = (ImageView) ViewFinder.find(id,view);
      if (imagePathTitle == null) {
        break missingId;
      }

      // The cast assumes the passed view is the card itself, not a parent of it.
      CardView rootView = (CardView) view;

      id = R.id.tvDescription;
      TextView description = (TextView) ViewFinder.find(id,view);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewFinder.find(id,view);
      if (title == null) {
        break missingId;
      }

      return new CardStartBinding(rootView, startButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The card root, which the programs list reads as the binding's root
  @NonNull
  public CardView getRoot() {
    return card;
  }
}
