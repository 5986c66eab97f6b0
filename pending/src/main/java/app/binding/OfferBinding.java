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

public final class OfferBinding implements binding.Binding {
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
   * Parameters are positional and their order differs from the field declarations; privacyText
   * comes last here.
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

  /**
   * Requires twelve child IDs, checked in the order listed. The first lookup that returns null
   * aborts with NullPointerException naming that ID. All twelve must be present for binding to
   * succeed, although only six are stored in fields.
   */
  @NonNull
  public static OfferBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path reports exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button continueButton = (Button) binding.ViewFinder.findChildViewById(R.id.btnContinue, rootView);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = (ImageView) binding.ViewFinder.findChildViewById(R.id.ivClose, rootView);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView labelImage = (ImageView) binding.ViewFinder.findChildViewById(R.id.ivLabel, rootView);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayoutCompat privacyContainer =
          (LinearLayoutCompat) binding.ViewFinder.findChildViewById(R.id.llPrivacy, rootView);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.tvBestOffer;
      TextView bestOffer = (TextView) binding.ViewFinder.findChildViewById(R.id.tvBestOffer, rootView);
      if (bestOffer == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      AppCompatTextView cancelText =
          (AppCompatTextView) binding.ViewFinder.findChildViewById(R.id.tvCancelAnytime, rootView);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView offerText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvOffer, rootView);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.tvOfferDescription;
      TextView offerDescription = (TextView) binding.ViewFinder.findChildViewById(R.id.tvOfferDescription, rootView);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView percent = (TextView) binding.ViewFinder.findChildViewById(R.id.tvPercent, rootView);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView privacyText =
          (AppCompatTextView) binding.ViewFinder.findChildViewById(R.id.tvPrivacyPolicy, rootView);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvProgress, rootView);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView timerText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvTimer, rootView);
      if (timerText == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only after all twelve lookups succeeded and the root cast passed.
      return new OfferBinding(continueButton, closeImage, offerDescription, progressText,
          timerText, privacyText);
    }
    // getResourceName gives the package:type/entry name for the message. An unknown ID would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
