package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerHeaderBinding implements Binding {
  @NonNull

  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Arguments start with containerFrame and end with recyclerView, unlike the field order. The two
   * TextViews are matched only by position: firstText fourth, secondText fifth.
   */
  public RecyclerHeaderBinding(
      @NonNull FrameLayout containerFrame,
      @NonNull ImageView image,
      @NonNull LinearLayout container,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull RecyclerView recyclerView) {
    this.image = image;
    this.containerFrame = containerFrame;
    this.container = container;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
