/*
 * Holds six views of a ConstraintLayout screen: a button, two images, and a title and subtitle. It
 * has no factory, so whoever builds it must look the views up and pass them in constructor order.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintButtonBinding2 implements Binding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The two ImageView parameters share a type, so swapping firstImage and secondImage compiles
   * without error.
   */
  public ConstraintButtonBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull Button actionButton,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull AppCompatTextView titleView,
      @NonNull TextView subtitleView) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
