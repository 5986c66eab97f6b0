package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * A health-care card of R.layout.health_care_grid_item: the tinted icon frame, its icon, the
 * title, and the card's root.
 */
public final class HealthCareGridItemBinding implements Binding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout root;

  public HealthCareGridItemBinding(
      @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView,
      @NonNull TextView textView,
      @NonNull ConstraintLayout root) {
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.root = root;
  }
}
