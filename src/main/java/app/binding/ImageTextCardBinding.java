/*
 * Binds a ConstraintLayout root holding one image and one text view, and implements ViewBinding so
 * that getRoot returns that same root. The static bind casts the given view and finds both
 * children by id through ViewFinder before calling the constructor.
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

public final class ImageTextCardBinding implements Binding, ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ImageTextCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  /**
   * Returns the stored root, which is the same view object bind received.
   */
  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // All arguments are evaluated left to right, so the cast of rootView runs first. A root that
    // is not a ConstraintLayout throws ClassCastException before any child lookup.
    ImageTextCardBinding binding = new ImageTextCardBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.text, rootView));
    return binding;
  }
}
