/*
 * Holds a LinearLayout root, a checkbox and a text label as final fields filled by the
 * constructor; it finds no views itself.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import binding.Binding;

public final class CheckboxItemBinding implements Binding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final AppCompatCheckBox checkbox;
  @NonNull
  public final TextView label;
  public CheckboxItemBinding(@NonNull LinearLayout root, @NonNull AppCompatCheckBox checkbox,
      @NonNull TextView label) {
    this.root = root;
    this.checkbox = checkbox;
    this.label = label;
  }
}
