/*
 * Binds an inflated ConstraintLayout holding three images and a label: bind looks up each child by
 * its id, passes them to the constructor and keeps the root, which getRoot returns for ViewBinding
 * callers.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintImagesBinding implements Binding, ViewBinding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The three image parameters share one type, so only position sets their order; bind passes
   * imageOne, imageTwo and imageThree in that order.
   */
  public ConstraintImagesBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatTextView label) {
    this.root = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.label = label;
  }

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static ConstraintImagesBinding bind(@NonNull View rootView) {
    // The ConstraintLayout cast is the first argument, so it is checked before any of the four
    // lookups run.
    ConstraintImagesBinding binding = new ConstraintImagesBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.imageOne, rootView),
        ViewFinder.findRequiredView(R.id.imageTwo, rootView),
        ViewFinder.findRequiredView(R.id.imageThree, rootView),
        ViewFinder.findRequiredView(R.id.label, rootView));
    return binding;
  }
}
