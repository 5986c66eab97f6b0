/*
 * Stores an image, two AppCompatRadioButton options and a RadioGroup, each passed to the
 * constructor and never reassigned. The class keeps no root view and has no method that looks
 * views up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class RadioGroupBinding implements Binding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatRadioButton radioFirst;

  @NonNull
  public final AppCompatRadioButton radioSecond;

  @NonNull
  public final RadioGroup radioGroup;

  public RadioGroupBinding(@NonNull ImageView image, @NonNull AppCompatRadioButton radioFirst,
      @NonNull AppCompatRadioButton radioSecond, @NonNull RadioGroup radioGroup) {
    this.image = image;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
  }
}
