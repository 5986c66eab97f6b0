/*
 * Holds a ConstraintLayout row with an icon and a text view. bind builds it from an inflated view
 * and throws a NullPointerException naming the first required child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.R;

import binding.ViewFinder;

public final class ConstraintIconTextBinding implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintIconTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Binds a dog_behavior_element_item row: its ConstraintLayout root, icon and text.
   */
  @NonNull
  public static ConstraintIconTextBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, so a missing imageView does not stop textView from being
    // searched.
    ImageView imageView = ViewFinder.find(R.id.imageView, rootView);
    TextView textView = ViewFinder.find(R.id.textView, rootView);
    if (imageView == null || textView == null) {
      // When both children are null, the imageView id is reported because it is tested first.
      int missingId = imageView == null ? R.id.imageView : R.id.textView;
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
    // The cast runs after the null check, so a root of another type throws ClassCastException only
    // when both children were found.
    return new ConstraintIconTextBinding((ConstraintLayout) rootView, imageView, textView);
  }
}
