/*
 * Holds a FrameLayout root and one image passed in by the caller; there is no inflate or bind.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class FrameImageBinding implements Binding {
  @NonNull

  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }
}
