/*
 * Wraps one button, passed to the constructor and kept unchanged; nothing is looked up here.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ButtonOnlyBinding implements Binding {
  @NonNull
  public final Button button;

  public ButtonOnlyBinding(@NonNull Button button) {
    this.button = button;
  }
}
