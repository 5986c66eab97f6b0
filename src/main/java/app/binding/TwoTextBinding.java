/*
 * Holds a ConstraintLayout root and two text views as given to the constructor; nothing here
 * inflates or finds them.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import binding.Binding;

public final class TwoTextBinding implements Binding, ViewBinding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TwoTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers get layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
