/*
 * Holds a LinearLayoutCompat and three buttons as final fields, and does no view lookup of its
 * own.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.Binding;

public final class ButtonBarBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat container;
  @NonNull
  public final Button firstButton;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final Button thirdButton;
  /**
   * The three buttons share one type, so swapped arguments still compile; each button goes to the
   * field at the same position.
   */
  public ButtonBarBinding(@NonNull LinearLayoutCompat container, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton) {
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
