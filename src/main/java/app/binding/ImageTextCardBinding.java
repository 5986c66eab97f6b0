package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * Image and text under a ConstraintLayout root. The constructor stores the references unchecked.
 */
public final class ImageTextCardBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ImageTextCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }
}
