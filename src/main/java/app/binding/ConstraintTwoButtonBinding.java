/*
 * Holds a ConstraintLayout root and two buttons, and implements ViewBinding by returning that root
 * from getRoot. The static bind casts the root and finds firstButton and secondButton by id
 * through ViewFinder.findRequiredView.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintTwoButtonBinding implements Binding, ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  public ConstraintTwoButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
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
  public static ConstraintTwoButtonBinding bind(@NonNull View rootView) {
    // The root cast is the first argument, so a root of any other type throws ClassCastException
    // before the buttons are looked up; on success getRoot returns this same view.
    ConstraintTwoButtonBinding binding = new ConstraintTwoButtonBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.firstButton, rootView),
        ViewFinder.findRequiredView(R.id.secondButton, rootView));
    return binding;
  }
}
