package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

/**
 * Header item with two format containers. bind requires both, so the layout must always contain
 * both.
 */
public final class ArticleHeaderTypeItemBinding implements Binding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout oldFormatContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout newFormatContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ArticleHeaderTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout oldFormatContainer, @NonNull ImageView image,
      @NonNull ImageView picture, @NonNull LinearLayout newFormatContainer,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.oldFormatContainer = oldFormatContainer;
    this.image = image;
    this.picture = picture;
    this.newFormatContainer = newFormatContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ArticleHeaderTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so the caller adds the view itself. parent may be null and only
    // supplies layout params.
    View rootView = inflater.inflate(R.layout.article_header_type_item, parent, false);
    int id;
    missingId: {
      // Field names differ from the IDs: clOldFormat becomes oldFormatContainer, ivPicture
      // picture, llNewFormat newFormatContainer, tvSubTitle subtitle, tvTitle title.
      id = R.id.clOldFormat;
      ConstraintLayout clOldFormat = ViewFinder.findChildViewById(id, rootView);
      if (clOldFormat == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewFinder.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewFinder.findChildViewById(id, rootView);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llNewFormat;
      LinearLayout llNewFormat = ViewFinder.findChildViewById(id, rootView);
      if (llNewFormat == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ArticleHeaderTypeItemBinding((LinearLayout) rootView, clOldFormat, image,
          ivPicture, llNewFormat, tvSubTitle, tvTitle);
    }
    // Reached only through a break above. id still names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
