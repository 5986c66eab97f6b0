/*
 * Wraps a constraint-layout root and its image and text children, and also serves as a ViewBinding
 * through getRoot.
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

public final class ConstraintImageTextBinding3 implements binding.Binding, ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintImageTextBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * The return type is widened to View as ViewBinding requires, and it returns the same
   * ConstraintLayout that the field holds.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static ConstraintImageTextBinding3 bind(@NonNull View rootView) {
    // The root cast runs first, so a root of another type fails before any child lookup; the image
    // lookup then runs before the text lookup.
    ConstraintImageTextBinding3 binding = new ConstraintImageTextBinding3(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.imageView, rootView),
        ViewFinder.findRequiredView(R.id.textView, rootView));
    return binding;
  }
}
