/*
 * Binds the gift layout, whose root is a ConstraintLayout. bind checks five child ids in a fixed
 * order and throws with the resource name of the first one that is absent. The binding keeps only
 * the gift button and the divider; the card and the two text views must be present but are not
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class GiftBinding implements Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton giftButton;

  /**
   * Bound from id divider3.
   */
  @NonNull
  public final View divider;

  public GiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton giftButton,
      @NonNull View divider) {
    this.rootView = rootView;
    this.giftButton = giftButton;
    this.divider = divider;
  }

  @NonNull
  public static GiftBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the throw it names the view that failed.
    int id;
    missingId: {
      id = R.id.btnGift;
      AppCompatButton btnGift = ViewFinder.findChildViewById(id, rootView);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewFinder.findChildViewById(id, rootView);
      if (divider3 == null) {
        break missingId;
      }

      // This lookup and the two after it only gate success: bind throws if any of the three views
      // is missing, but none of them reaches the binding.
      id = R.id.ivGiftCard;
      CardView ivGiftCard = ViewFinder.findChildViewById(id, rootView);
      if (ivGiftCard == null) {
        break missingId;
      }

      id = R.id.tvGiftDescription;
      TextView tvGiftDescription = ViewFinder.findChildViewById(id, rootView);
      if (tvGiftDescription == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new GiftBinding((ConstraintLayout) rootView, btnGift, divider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
