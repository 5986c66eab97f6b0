/*
 * Holds typed references to a row with a LinearLayout root, images, two CardViews and two text
 * views. bind looks up seven ids in order inside a labeled block. The first lookup that gives null
 * breaks out, and id names it in the thrown NullPointerException, so all seven must be present for
 * binding to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

public final class StoreCardBinding implements g7.a_2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final AppCompatImageView pictureView;

  @NonNull
  public final CardView newCard;

  @NonNull
  public final CardView oldCard;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView storeTextSecondary;

  /**
   * newCard and oldCard share the CardView type, as do the two TextView parameters, so swapping
   * either pair still compiles; the order is new before old and primary text before secondary.
   */
  public StoreCardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView arrowImage,
      @NonNull AppCompatImageView pictureView, @NonNull CardView newCard,
      @NonNull CardView oldCard, @NonNull TextView storeText,
      @NonNull TextView storeTextSecondary) {
    this.rootLayout = rootLayout;
    this.arrowImage = arrowImage;
    this.pictureView = pictureView;
    this.newCard = newCard;
    this.oldCard = oldCard;
    this.storeText = storeText;
    this.storeTextSecondary = storeTextSecondary;
  }

  @NonNull
  public static StoreCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = R.ViewIds.ivArrow;
      ImageView arrowImage = (ImageView) g7.b_2.a(R.ViewIds.ivArrow, rootView);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.ViewIds.ivPicture;
      ImageView pictureView = (ImageView) g7.b_2.a(R.ViewIds.ivPicture, rootView);
      if (pictureView == null) {
        break missingId;
      }

      // ivPictureV2 is cast to AppCompatImageView, so a plain ImageView with this id would throw
      // ClassCastException rather than break.
      id = R.ViewIds.ivPictureV2;
      AppCompatImageView pictureViewSecondary =
          (AppCompatImageView) g7.b_2.a(R.ViewIds.ivPictureV2, rootView);
      if (pictureViewSecondary == null) {
        break missingId;
      }

      id = R.ViewIds.newCardLink;
      CardView newCard = (CardView) g7.b_2.a(R.ViewIds.newCardLink, rootView);
      if (newCard == null) {
        break missingId;
      }

      id = R.ViewIds.oldCardLink;
      CardView oldCard = (CardView) g7.b_2.a(R.ViewIds.oldCardLink, rootView);
      if (oldCard == null) {
        break missingId;
      }

      id = R.ViewIds.tvStore;
      TextView storeTitleText = (TextView) g7.b_2.a(R.ViewIds.tvStore, rootView);
      if (storeTitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvStoreV2;
      TextView storeSubtitleText = (TextView) g7.b_2.a(R.ViewIds.tvStoreV2, rootView);
      if (storeSubtitleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded, so a root of
      // another type throws ClassCastException only once all seven children are found.
      return new StoreCardBinding((LinearLayout) rootView, pictureView, pictureViewSecondary,
          newCard, oldCard, storeTitleText, storeSubtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
