/*
 * Holds thirteen views as final fields set once by the constructor, chief among them nine numbered
 * radio options and the RadioGroup. Callers must find every view before building it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class QuizOptionsBinding implements Binding {
  @NonNull
  public final Button button;
  /**
   * The nine options are separate fields, not an array, so code that walks them must name each one
   * from option1 to option9.
   */
  @NonNull
  public final AppCompatRadioButton option1;
  @NonNull
  public final AppCompatRadioButton option2;
  @NonNull
  public final AppCompatRadioButton option3;
  @NonNull
  public final AppCompatRadioButton option4;
  @NonNull
  public final AppCompatRadioButton option5;
  @NonNull
  public final AppCompatRadioButton option6;
  @NonNull
  public final AppCompatRadioButton option7;
  @NonNull
  public final AppCompatRadioButton option8;
  @NonNull
  public final AppCompatRadioButton option9;
  @NonNull
  public final ImageView image;
  /**
   * The group is stored apart from the options, and the holder does not check that the nine
   * buttons are its children.
   */
  @NonNull
  public final RadioGroup group;
  @NonNull
  public final View separator;
  /**
   * Nine parameters of the same type sit in a row, so passing them out of order compiles and
   * silently mislabels the options.
   */
  public QuizOptionsBinding(@NonNull Button button, @NonNull AppCompatRadioButton option1,
      @NonNull AppCompatRadioButton option2, @NonNull AppCompatRadioButton option3,
      @NonNull AppCompatRadioButton option4, @NonNull AppCompatRadioButton option5,
      @NonNull AppCompatRadioButton option6, @NonNull AppCompatRadioButton option7,
      @NonNull AppCompatRadioButton option8, @NonNull AppCompatRadioButton option9,
      @NonNull ImageView image, @NonNull RadioGroup group, @NonNull View separator) {
    this.button = button;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.image = image;
    this.group = group;
    this.separator = separator;
  }
}
