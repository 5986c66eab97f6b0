package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

public final class StoreCardBinding implements binding.Binding {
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

  /**
   * Looks up seven required child IDs of rootView in a fixed order and stops at the first lookup
   * that returns null. The root must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static StoreCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name whichever ID failed.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView arrowImage = (ImageView) binding.ViewFinder.findChildViewById(R.id.ivArrow, rootView);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView pictureView = (ImageView) binding.ViewFinder.findChildViewById(R.id.ivPicture, rootView);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.ivPictureV2;
      AppCompatImageView pictureViewSecondary =
          (AppCompatImageView) binding.ViewFinder.findChildViewById(R.id.ivPictureV2, rootView);
      if (pictureViewSecondary == null) {
        break missingId;
      }

      id = R.id.newCardLink;
      CardView newCard = (CardView) binding.ViewFinder.findChildViewById(R.id.newCardLink, rootView);
      if (newCard == null) {
        break missingId;
      }

      id = R.id.oldCardLink;
      CardView oldCard = (CardView) binding.ViewFinder.findChildViewById(R.id.oldCardLink, rootView);
      if (oldCard == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView storeTitleText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvStore, rootView);
      if (storeTitleText == null) {
        break missingId;
      }

      id = R.id.tvStoreV2;
      TextView storeSubtitleText = (TextView) binding.ViewFinder.findChildViewById(R.id.tvStoreV2, rootView);
      if (storeSubtitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. Arguments fill the constructor
      // slots by position.
      return new StoreCardBinding((LinearLayout) rootView, pictureView, pictureViewSecondary,
          newCard, oldCard, storeTitleText, storeSubtitleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException for an
    // unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
