/*
 * Finds four views under a root view by id and keeps the root plus three of them as final fields.
 * The static bind checks each id in a fixed order, stops at the first one ViewFinder.find returns
 * null for, and names that id's resource in a NullPointerException. When every lookup succeeds,
 * the root is cast to FrameLayout and the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;
import binding.ViewFinder;

public final class ArrowListItemBinding implements Binding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ArrowListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static ArrowListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewFinder.find(R.id.ivArrow, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView imageView = ViewFinder.find(R.id.ivImage, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ViewFinder.find(R.id.tvSubtitle, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewFinder.find(R.id.tvTitle, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ArrowListItemBinding((FrameLayout) rootView, imageView, subtitleText, titleText);
    }
    // Reached by any break, so id still holds the id that failed, for example R.id.tvSubtitle when
    // only that view is missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
