package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * Holds a constraint layout root, an image view and a text view, all final.
 */
public final class ConstraintImageTextBinding implements Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
