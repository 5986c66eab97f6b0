/*
 * Wraps a single ImageView with no root or lookup logic.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ImageOnlyBinding implements Binding {
  @NonNull
  public final ImageView image;

  public ImageOnlyBinding(@NonNull ImageView image) {
    this.image = image;
  }
}
