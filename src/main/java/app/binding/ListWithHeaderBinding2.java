/*
 * Holds a recycler view with a frame layout, an image, a linear layout and two text views, all set
 * once in the constructor. The constructor order puts frameLayout first and recyclerView last,
 * while the fields list recyclerView first.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListWithHeaderBinding2 implements binding.Binding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  /**
   * Parameter order: frame, image, linear layout, text A, text B, then recycler.
   */
  public ListWithHeaderBinding2(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewA, @NonNull TextView textViewB,
      @NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
  }

}
