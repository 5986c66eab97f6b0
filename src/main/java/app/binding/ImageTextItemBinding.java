/*
 * Keeps a ConstraintLayout root, an AppCompatImageView and a TextView passed to the constructor.
 * It offers no lookup method, so callers must supply views they have already found.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ImageTextItemBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView text;

  public ImageTextItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }
}
