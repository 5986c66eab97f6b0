/*
 * Holds typed references to six views of an inflated layout that callers use, and builds them in
 * bind. bind looks up twelve ids in a fixed order inside a labeled block. The first lookup that
 * gives null breaks out, and the id variable, set just before each lookup, names the missing view
 * in the thrown NullPointerException. Views that are looked up but not kept, such as ivLabel and
 * tvPercent, must still be present, or binding fails.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

public final class OfferBinding implements g7.a_2 {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final AppCompatTextView privacyText;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final TextView timerText;

  /**
   * Takes privacyText last, after timerText, which differs from the field order, so callers must
   * pass arguments in this parameter order.
   */
  public OfferBinding(@NonNull Button continueButton, @NonNull ImageView closeImage,
      @NonNull TextView offerText, @NonNull TextView offerDescription,
      @NonNull TextView timerText, @NonNull AppCompatTextView privacyText) {
    this.continueButton = continueButton;
    this.closeImage = closeImage;
    this.offerText = offerText;
    this.privacyText = privacyText;
    this.offerDescription = offerDescription;
    this.timerText = timerText;
  }

  @NonNull
  public static OfferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each call, it names
    // the view that failed when control breaks out.
    int id;
    // Any break leaves this block and falls through to the exception below; only a run in which
    // every lookup is non-null reaches the return.
    missingId: {
      id = R.ViewIds.btnContinue;
      Button continueButton = (Button) g7.b_2.a(R.ViewIds.btnContinue, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.ViewIds.ivClose;
      ImageView closeImage = (ImageView) g7.b_2.a(R.ViewIds.ivClose, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.ViewIds.ivLabel;
      ImageView labelImage = (ImageView) g7.b_2.a(R.ViewIds.ivLabel, rootView);
      if (labelImage == null) {
        break missingId;
      }

      id = R.ViewIds.llPrivacy;
      LinearLayoutCompat privacyContainer =
          (LinearLayoutCompat) g7.b_2.a(R.ViewIds.llPrivacy, rootView);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.ViewIds.tvBestOffer;
      TextView bestOffer = (TextView) g7.b_2.a(R.ViewIds.tvBestOffer, rootView);
      if (bestOffer == null) {
        break missingId;
      }

      id = R.ViewIds.tvCancelAnytime;
      AppCompatTextView cancelText =
          (AppCompatTextView) g7.b_2.a(R.ViewIds.tvCancelAnytime, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tvOffer;
      TextView offerText = (TextView) g7.b_2.a(R.ViewIds.tvOffer, rootView);
      if (offerText == null) {
        break missingId;
      }

      id = R.ViewIds.tvOfferDescription;
      TextView offerDescription = (TextView) g7.b_2.a(R.ViewIds.tvOfferDescription, rootView);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.ViewIds.tvPercent;
      TextView percent = (TextView) g7.b_2.a(R.ViewIds.tvPercent, rootView);
      if (percent == null) {
        break missingId;
      }

      id = R.ViewIds.tvPrivacyPolicy;
      AppCompatTextView privacyText =
          (AppCompatTextView) g7.b_2.a(R.ViewIds.tvPrivacyPolicy, rootView);
      if (privacyText == null) {
        break missingId;
      }

      id = R.ViewIds.tvProgress;
      TextView progressText = (TextView) g7.b_2.a(R.ViewIds.tvProgress, rootView);
      if (progressText == null) {
        break missingId;
      }

      id = R.ViewIds.tvTimer;
      TextView timerText = (TextView) g7.b_2.a(R.ViewIds.tvTimer, rootView);
      if (timerText == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Only six of the twelve views found are kept, passed in constructor order with
      // offerDescription before timerText and privacyText last.
      return new OfferBinding(continueButton, closeImage, offerText, offerDescription,
          timerText, privacyText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, rather than as a null dereference later in
    // the code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
