/*
 * Holds a frame-layout root and two image views, left and right, that are passed in. The
 * constructor copies them into final fields in argument order.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class FrameTwoImagesBinding implements binding.Binding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  public FrameTwoImagesBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

}
