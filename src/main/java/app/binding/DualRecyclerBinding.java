/*
 * Holds two recycler views, a FrameLayout and two text views set by the constructor. It implements
 * ViewBinding through a public root field that getRoot returns. The constructor takes no root, so
 * the field stays null until it is assigned.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class DualRecyclerBinding implements Binding, androidx.viewbinding.ViewBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DualRecyclerBinding(@NonNull RecyclerView firstRecyclerView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView secondRecyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.firstRecyclerView = firstRecyclerView;
    this.frameLayout = frameLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /** The layout's root, set by whoever binds the views; the view-binding delegate reads it. */
  public android.view.View root;

  @NonNull
  @Override
  public android.view.View getRoot() {
    // The field is read at call time, so a later assignment to root changes what this returns.
    return root;
  }
}
