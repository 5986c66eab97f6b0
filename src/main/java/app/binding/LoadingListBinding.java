/*
 * Collects nine views, one of them a nested SearchListBinding, into final fields set by a single
 * constructor. Nothing here inflates layouts or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class LoadingListBinding implements Binding {
  /**
   * This is a nested binding rather than a view, so its own views are reached through it.
   */
  @NonNull
  public final SearchListBinding toolbar;
  @NonNull
  public final View overlay;
  @NonNull
  public final ImageView image;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final ConstraintLayout panel;
  @NonNull
  public final TextView message;
  /**
   * Parameters map one to one, in order, to the fields above. overlay is typed as a plain View, so
   * a view of any type is accepted there.
   */
  public LoadingListBinding(@NonNull SearchListBinding toolbar, @NonNull View overlay,
      @NonNull ImageView image, @NonNull FrameLayout frame, @NonNull ProgressBar progress,
      @NonNull LinearLayout layout, @NonNull RecyclerView list, @NonNull ConstraintLayout panel,
      @NonNull TextView message) {
    this.toolbar = toolbar;
    this.overlay = overlay;
    this.image = image;
    this.frame = frame;
    this.progress = progress;
    this.layout = layout;
    this.list = list;
    this.panel = panel;
    this.message = message;
  }
}
