/*
 * Holds an image view, two AppCompat radio buttons and their RadioGroup as final fields. The
 * constructor stores them as passed; because both radio parameters share a type, nothing but their
 * position keeps firstRadio ahead of secondRadio.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioOptionsBinding2 implements binding.Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  public RadioOptionsBinding2(@NonNull ImageView imageView,
      @NonNull AppCompatRadioButton firstRadio, @NonNull AppCompatRadioButton secondRadio,
      @NonNull RadioGroup radioGroup) {
    this.imageView = imageView;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
  }
}
