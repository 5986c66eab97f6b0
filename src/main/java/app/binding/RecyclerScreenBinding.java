/*
 * Holds a list, an image, a frame, a ConstraintLayout panel and a LinearLayout footer as final
 * fields given to one constructor. Nothing here inflates layouts or searches for views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerScreenBinding implements Binding {
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final ImageView image;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ConstraintLayout panel;
  @NonNull
  public final LinearLayout footer;
  /**
   * Each argument goes to the field of the same name, in the order list, image, frame, panel,
   * footer.
   */
  public RecyclerScreenBinding(@NonNull RecyclerView list, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull ConstraintLayout panel, @NonNull LinearLayout footer) {
    this.list = list;
    this.image = image;
    this.frame = frame;
    this.panel = panel;
    this.footer = footer;
  }
}
