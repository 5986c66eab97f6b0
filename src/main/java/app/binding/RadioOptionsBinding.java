/*
 * Stores an image, three AppCompatRadioButton options and a RadioGroup, all set once by the
 * constructor. Nothing here finds views, so the caller passes them in already located. The fields
 * have no root and no accessor beyond the public finals.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class RadioOptionsBinding implements Binding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatRadioButton radioFirst;

  @NonNull
  public final AppCompatRadioButton radioSecond;

  @NonNull
  public final AppCompatRadioButton radioThird;

  @NonNull
  public final RadioGroup radioGroup;

  public RadioOptionsBinding(@NonNull ImageView image, @NonNull AppCompatRadioButton radioFirst,
      @NonNull AppCompatRadioButton radioSecond, @NonNull AppCompatRadioButton radioThird,
      @NonNull RadioGroup radioGroup) {
    this.image = image;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.radioGroup = radioGroup;
  }
}
