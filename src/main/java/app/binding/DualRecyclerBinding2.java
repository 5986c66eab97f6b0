package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two RecyclerViews. Which one is first or second depends only on the order of constructor
 * arguments.
 */
public final class DualRecyclerBinding2 implements binding.Binding, ViewBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  public DualRecyclerBinding2(@NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView) {
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  private View root;

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static DualRecyclerBinding2 bind(@NonNull View rootView) {
    // A layout whose root is the list itself (product_list_item) gives that root for
    // both fields, as view binding gives a root with an id.
    if (rootView instanceof RecyclerView) {
      DualRecyclerBinding2 self = new DualRecyclerBinding2((RecyclerView) rootView, (RecyclerView) rootView);
      self.root = rootView;
      return self;
    }
    DualRecyclerBinding2 binding = new DualRecyclerBinding2(
        ViewFinder.findRequiredView(R.id.firstRecyclerView, rootView),
        ViewFinder.findRequiredView(R.id.secondRecyclerView, rootView));
    binding.root = rootView;
    return binding;
  }
}
