package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * Holds a constraint layout root and two buttons, all final and set once.
 */
public final class ConstraintTwoButtonBinding implements Binding {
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
}
