/*
 * Holds a constraint-layout root and three of its children: a frame, an image and a text view.
 * Note that the constructor takes the root as its last argument, although it is the first field.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintFrameImageTextBinding implements binding.Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ConstraintFrameImageTextBinding(@NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

}
