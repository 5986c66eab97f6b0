/*
 * Inflates the course_item layout and binds its card root plus five child views into final fields.
 * inflate always inflates detached and adds the root to the parent only when asked. It then checks
 * each id in a fixed order and throws a NullPointerException naming the first id ViewFinder.find
 * returns null for. On success the root is cast to CardView and becomes cardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class CourseItemBinding2 implements Binding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TextView comingSoonText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  public CourseItemBinding2(@NonNull CardView cardView,
      @NonNull AppCompatImageView backgroundImage, @NonNull TextView comingSoonText,
      @NonNull TextView descriptionText, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.cardView = cardView;
    this.backgroundImage = backgroundImage;
    this.comingSoonText = comingSoonText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @NonNull
  public static CourseItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below puts attachment under the caller's flag; a null
    // parent works when attachToParent is false, but fails at addView when it is true.
    View root = inflater.inflate(R.layout.course_item, parent, false);
    // Because this runs before the lookups, the root is already in the parent if a missing view
    // later makes inflate throw.
    if (attachToParent) {
      parent.addView(root);
    }

    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // Lookups run in the order background, coming-soon, description, status, title; the first
      // null one ends the block, so only that id is reported.
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewFinder.find(R.id.ivBackground, root);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewFinder.find(R.id.tvComingSoon, root);
      if (tvComingSoon == null) {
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

      // The cast throws ClassCastException unless the layout's root is a CardView.
      return new CourseItemBinding2((CardView) root, ivBackground, tvComingSoon, tvDescription, tvStatus, tvTitle);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
