/*
 * Groups a ConstraintLayout root with two images and a title; the caller supplies every view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ImageTextItemBinding2 implements Binding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * first and second are both ImageViews; the names say nothing about which is drawn on top.
   */
  @NonNull
  public final ImageView first;

  @NonNull
  public final ImageView second;

  @NonNull
  public final TextView title;

  public ImageTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView first,
      @NonNull ImageView second, @NonNull TextView title) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.title = title;
  }
}
