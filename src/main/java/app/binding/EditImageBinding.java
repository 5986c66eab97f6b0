/*
 * Holds a text field and two images with no root view; the constructor takes them in field order,
 * and nothing here looks them up.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class EditImageBinding implements Binding {
  @NonNull

  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public EditImageBinding(
      @NonNull EditText editText,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
