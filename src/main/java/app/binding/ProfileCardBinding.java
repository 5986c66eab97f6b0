/*
 * Binds a ConstraintLayout root holding an AppCompatImageView and two AppCompatTextView texts, and
 * meets the ViewBinding contract by returning that root from getRoot. The static bind casts the
 * root and resolves image, titleText and subtitleText through ViewFinder in that order. It then
 * passes all four to the constructor.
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

public final class ProfileCardBinding implements Binding, ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  public ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the stored root, which is the same view object passed to bind, so callers can attach
   * or inspect the whole card.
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
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right. The ConstraintLayout cast happens before any child
    // lookup, so a root of the wrong type throws ClassCastException before ViewFinder is called.
    ProfileCardBinding binding = new ProfileCardBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.titleText, rootView),
        ViewFinder.findRequiredView(R.id.subtitleText, rootView));
    return binding;
  }
}
