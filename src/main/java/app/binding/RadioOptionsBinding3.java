/*
 * Holds an image view, a radio group and three AppCompat radio buttons labelled A to C. The
 * constructor takes the buttons between the image and the group and only assigns each argument.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioOptionsBinding3 implements binding.Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatRadioButton optionA;

  @NonNull
  public final AppCompatRadioButton optionB;

  @NonNull
  public final AppCompatRadioButton optionC;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The radio group is the last argument, even though it is declared as the last field and not
   * next to the options.
   */
  public RadioOptionsBinding3(@NonNull ImageView imageView,
      @NonNull AppCompatRadioButton optionA, @NonNull AppCompatRadioButton optionB,
      @NonNull AppCompatRadioButton optionC, @NonNull RadioGroup radioGroup) {
    this.imageView = imageView;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.radioGroup = radioGroup;
  }

}
