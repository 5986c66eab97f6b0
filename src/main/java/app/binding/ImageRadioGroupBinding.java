/*
 * Holds an image view, two AppCompatRadioButtons, a RadioGroup and a caption text view, each
 * passed to the constructor and kept as a final field. The class does no lookup and makes no link
 * between the buttons and the group, so any such relation comes from the views themselves.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import binding.Binding;

public final class ImageRadioGroupBinding implements Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView captionText;

  public ImageRadioGroupBinding(@NonNull ImageView imageView,
      @NonNull AppCompatRadioButton firstRadioButton,
      @NonNull AppCompatRadioButton secondRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull TextView captionText) {
    this.imageView = imageView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.captionText = captionText;
  }
}
