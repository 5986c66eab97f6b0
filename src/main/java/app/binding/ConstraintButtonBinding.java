/*
 * Pairs a ConstraintLayout with a button, both supplied to the constructor and kept as final
 * fields; there is no lookup here.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintButtonBinding implements Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button button;

  public ConstraintButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button) {
    this.rootLayout = rootLayout;
    this.button = button;
  }
}
