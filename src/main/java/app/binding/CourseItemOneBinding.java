/*
 * Inflates course_item_1 and binds its FrameLayout root and nine child views (a card, two linear
 * layouts, an image and five text views) into final fields. inflate inflates detached and adds the
 * root to the parent only when attachToParent is true. It then checks the nine ids in a fixed
 * order, and the first one ViewFinder.find returns null for is named in a NullPointerException.
 * When every lookup succeeds, the root is cast to FrameLayout and the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class CourseItemOneBinding implements Binding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final LinearLayout tagsRow;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView adultTypeText;

  @NonNull
  public final TextView puppyTypeText;

  @NonNull
  public final FrameLayout containerLayout;

  public CourseItemOneBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contentContainer, @NonNull AppCompatImageView backgroundImage,
      @NonNull LinearLayout tagsRow, @NonNull TextView descriptionText,
      @NonNull TextView statusText, @NonNull TextView titleText,
      @NonNull TextView adultTypeText, @NonNull TextView puppyTypeText,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.backgroundImage = backgroundImage;
    this.tagsRow = tagsRow;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.adultTypeText = adultTypeText;
    this.puppyTypeText = puppyTypeText;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static CourseItemOneBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView below puts attachment under the caller's flag; a null
    // parent works only while attachToParent is false, since addView would otherwise be called on
    // null.
    View root = inflater.inflate(R.layout.course_item_1, parent, false);
    if (attachToParent) {
      // This runs before any lookup, so if a view is missing the root stays added to the parent
      // when the exception is thrown.
      parent.addView(root);
    }

    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // The order decides which id is reported: with both tagsRow and tvTitle missing, the block
      // stops at tagsRow, so the message names it.
      id = R.id.cardView;
      CardView cardView = ViewFinder.find(R.id.cardView, root);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewFinder.find(R.id.contentContainer, root);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewFinder.find(R.id.ivBackground, root);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tagsRow;
      LinearLayout tagsRow = ViewFinder.find(R.id.tagsRow, root);
      if (tagsRow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewFinder.find(R.id.tvDescription, root);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewFinder.find(R.id.tvStatus, root);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.find(R.id.tvTitle, root);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeAdult;
      TextView tvTypeAdult = ViewFinder.find(R.id.tvTypeAdult, root);
      if (tvTypeAdult == null) {
        break missingId;
      }

      id = R.id.tvTypePuppy;
      TextView tvTypePuppy = ViewFinder.find(R.id.tvTypePuppy, root);
      if (tvTypePuppy == null) {
        break missingId;
      }

      // The same root is cast here and again in the call, and it fills both rootView and
      // containerLayout, so those two fields refer to one view; a root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout frameLayout = (FrameLayout) root;
      return new CourseItemOneBinding((FrameLayout) root, cardView, contentContainer, ivBackground, tagsRow, tvDescription, tvStatus, tvTitle, tvTypeAdult, tvTypePuppy, frameLayout);
    }
    // id still holds the failing lookup's id, which getResourceName turns into the full resource
    // name for the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
