package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import g7.a_2;

public final class TextImageBinding implements a_2 {
  @NonNull

  public final TextView text;

  @NonNull
  public final ImageView image;

  /**
   * The image comes first here, though the text field is declared first.
   */
  public TextImageBinding(
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.text = text;
    this.image = image;
  }
}
