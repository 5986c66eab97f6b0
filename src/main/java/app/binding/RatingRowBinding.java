/*
 * Binds a row of a rating bar and a title inside a ConstraintLayout root, and serves it as a
 * ViewBinding whose root is that layout. bind casts the root first, then finds the two children
 * through ViewFinder.findRequiredView, ratingBar before titleText.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class RatingRowBinding implements Binding, ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView titleText;

    public RatingRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RatingBar ratingBar,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the stored layout, the same object that bind cast from its argument, so it does not
    // change after construction.
    return rootLayout;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static RatingRowBinding bind(@NonNull View rootView) {
    RatingRowBinding binding = new RatingRowBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.ratingBar, rootView),
        ViewFinder.findRequiredView(R.id.titleText, rootView));
    return binding;
  }
}
