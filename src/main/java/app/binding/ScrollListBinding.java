/*
 * Combines a nested AskTrainerBinding toolbar with a RecyclerView, an image, a FrameLayout, a
 * LinearLayout, a NestedScrollView and a text, all set once by the constructor. The nested binding
 * must be built before this one because the constructor takes it as an argument. No method here
 * finds any of the views.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ScrollListBinding implements Binding {
  @NonNull
  public final AskTrainerBinding toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView text;

  public ScrollListBinding(@NonNull AskTrainerBinding toolbar,
      @NonNull RecyclerView recycler, @NonNull ImageView image, @NonNull FrameLayout frame,
      @NonNull LinearLayout linear, @NonNull NestedScrollView scroll, @NonNull TextView text) {
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.image = image;
    this.frame = frame;
    this.linear = linear;
    this.scroll = scroll;
    this.text = text;
  }
}
