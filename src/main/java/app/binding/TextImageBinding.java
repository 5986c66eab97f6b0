package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class TextImageBinding implements Binding {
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
