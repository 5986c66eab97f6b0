/*
 * Holds a ConstraintLayout root with an image view and a text view, and implements ViewBinding by
 * returning that root from getRoot. The static bind casts the given root to ConstraintLayout and
 * fills the two child fields through ViewFinder.findRequiredView.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintImageTextBinding implements Binding, ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static ConstraintImageTextBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the cast runs first; a root of any other type
    // throws ClassCastException before either child is looked up.
    ConstraintImageTextBinding binding = new ConstraintImageTextBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.imageView, rootView),
        ViewFinder.findRequiredView(R.id.textView, rootView));
    return binding;
  }
}
