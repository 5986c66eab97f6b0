/*
 * Groups a RecyclerView, an image view, a frame, a linear container and a text view as final
 * fields. Each parameter has a different view type, so the compiler rejects most misplaced
 * arguments; nothing in the class inflates or finds views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding implements binding.Binding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  public RecyclerPanelBinding(@NonNull RecyclerView recyclerView,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }
}
