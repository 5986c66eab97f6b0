package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.weldalio.android.R;
import com.google.android.material.card.MaterialCardView;

import binding.Binding;
import binding.ViewFinder;

/**
 * Binds the purchase screen, whose root is a FrameLayout. It holds a continue button, left and
 * right plan cards with their period, monthly price, month label and month number texts, plus
 * texts for cost, later, restore, privacy policy and progress. bind checks twenty child ids in a
 * fixed order and throws with the resource name of the first one that is absent. Four of them,
 * llPrivacy, purchaseScroll, textView2 and tvCancelAnytime, must exist but are not stored, and the
 * root is only type-checked, so the binding has no getRoot.
 */
public final class PurchaseScreenBinding implements Binding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final MaterialCardView cardLeft;

  @NonNull
  public final MaterialCardView cardRight;

  @NonNull
  public final TextView periodLeft;

  @NonNull
  public final TextView periodRight;

  @NonNull
  public final TextView pricePerMonthLeft;

  @NonNull
  public final TextView pricePerMonthRight;

  @NonNull
  public final TextView restorePurchase;

  /**
   * Bound from id tvCost; later, leftMonth, leftMonthNumber, rightMonth and rightMonthNumber
   * likewise come from the ids with a tv prefix.
   */
  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView leftMonth;

  @NonNull
  public final TextView leftMonthNumber;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  /**
   * A TextView bound from id tvProgress, not a ProgressBar.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView rightMonth;

  @NonNull
  public final TextView rightMonthNumber;

  /**
   * Takes sixteen views; the argument order follows the fields, not the lookup order in bind.
   */
  public PurchaseScreenBinding(@NonNull Button continueButton,
      @NonNull MaterialCardView cardLeft, @NonNull MaterialCardView cardRight,
      @NonNull TextView periodLeft, @NonNull TextView periodRight,
      @NonNull TextView pricePerMonthLeft, @NonNull TextView pricePerMonthRight,
      @NonNull TextView restorePurchase, @NonNull TextView cost, @NonNull TextView later,
      @NonNull TextView leftMonth, @NonNull TextView leftMonthNumber,
      @NonNull AppCompatTextView privacyPolicy, @NonNull TextView progress,
      @NonNull TextView rightMonth, @NonNull TextView rightMonthNumber) {
    this.continueButton = continueButton;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.periodLeft = periodLeft;
    this.periodRight = periodRight;
    this.pricePerMonthLeft = pricePerMonthLeft;
    this.pricePerMonthRight = pricePerMonthRight;
    this.restorePurchase = restorePurchase;
    this.cost = cost;
    this.later = later;
    this.leftMonth = leftMonth;
    this.leftMonthNumber = leftMonthNumber;
    this.privacyPolicy = privacyPolicy;
    this.progress = progress;
    this.rightMonth = rightMonth;
    this.rightMonthNumber = rightMonthNumber;
  }

  @NonNull
  public static PurchaseScreenBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id, so at the throw it holds the view that failed. If cvRight and
    // tvCost were both absent, only cvRight would be reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewFinder.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvLeft;
      MaterialCardView cvLeft = ViewFinder.findChildViewById(id, rootView);
      if (cvLeft == null) {
        break missingId;
      }

      id = R.id.cvRight;
      MaterialCardView cvRight = ViewFinder.findChildViewById(id, rootView);
      if (cvRight == null) {
        break missingId;
      }

      // Checked only so that bind fails when it is absent; the value is never used after this
      // test.
      id = R.id.llPrivacy;
      LinearLayoutCompat llPrivacy = ViewFinder.findChildViewById(id, rootView);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.periodLeft;
      TextView periodLeft = ViewFinder.findChildViewById(id, rootView);
      if (periodLeft == null) {
        break missingId;
      }

      id = R.id.periodRight;
      TextView periodRight = ViewFinder.findChildViewById(id, rootView);
      if (periodRight == null) {
        break missingId;
      }

      id = R.id.pricePerMonthLeft;
      TextView pricePerMonthLeft = ViewFinder.findChildViewById(id, rootView);
      if (pricePerMonthLeft == null) {
        break missingId;
      }

      id = R.id.pricePerMonthRight;
      TextView pricePerMonthRight = ViewFinder.findChildViewById(id, rootView);
      if (pricePerMonthRight == null) {
        break missingId;
      }

      // purchaseScroll, like llPrivacy, must be present for bind to succeed but does not reach the
      // binding.
      id = R.id.purchaseScroll;
      ScrollView purchaseScroll = ViewFinder.findChildViewById(id, rootView);
      if (purchaseScroll == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      TextView restorePurchase = ViewFinder.findChildViewById(id, rootView);
      if (restorePurchase == null) {
        break missingId;
      }

      // textView2 and tvCancelAnytime after it are required but not kept.
      id = R.id.textView2;
      TextView textView2 = ViewFinder.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      AppCompatTextView tvCancelAnytime = ViewFinder.findChildViewById(id, rootView);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewFinder.findChildViewById(id, rootView);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewFinder.findChildViewById(id, rootView);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvLeftMonth;
      TextView tvLeftMonth = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftMonth == null) {
        break missingId;
      }

      id = R.id.tvLeftMonthNumber;
      TextView tvLeftMonthNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvLeftMonthNumber == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewFinder.findChildViewById(id, rootView);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewFinder.findChildViewById(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRightMonth;
      TextView tvRightMonth = ViewFinder.findChildViewById(id, rootView);
      if (tvRightMonth == null) {
        break missingId;
      }

      id = R.id.tvRightMonthNumber;
      TextView tvRightMonthNumber = ViewFinder.findChildViewById(id, rootView);
      if (tvRightMonthNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout, although it is not kept.
      FrameLayout root = (FrameLayout) rootView;
      // Sixteen of the twenty views found above are passed; llPrivacy, purchaseScroll, textView2
      // and tvCancelAnytime are dropped.
      return new PurchaseScreenBinding(btnContinue, cvLeft, cvRight,
          periodLeft, periodRight, pricePerMonthLeft, pricePerMonthRight, restorePurchase,
          tvCost, tvLater, tvLeftMonth, tvLeftMonthNumber, tvPrivacyPolicy, tvProgress,
          tvRightMonth, tvRightMonthNumber);
    }
    // Reached only through a break, so the message names the first missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
