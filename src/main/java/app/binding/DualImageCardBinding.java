/*
 * Stores a ConstraintLayout root, two image views and a title text, all passed to the constructor
 * and fixed afterwards. No method here locates views, so the caller supplies every one of them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class DualImageCardBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView title;

  public DualImageCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull TextView title) {
    this.root = root;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.title = title;
  }
}
