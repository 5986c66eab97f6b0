/*
 * Holds a ConstraintLayout root with one image view and one text view; the constructor stores the
 * three references as given, and nothing here finds or inflates them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageTextBinding2 implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintImageTextBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
