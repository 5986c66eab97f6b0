/*
 * Binds a row of a divider view and a title inside a ConstraintLayout root, and serves it as a
 * ViewBinding whose root is that layout. bind casts the root before any child lookup, then fetches
 * dividerView and then titleText through ViewFinder.findRequiredView.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ViewTextBinding implements Binding, ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    public ViewTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View dividerView,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the stored layout, the same object that bind cast from its argument, so it does not
    // change after construction.
    return rootLayout;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static ViewTextBinding bind(@NonNull View rootView) {
    ViewTextBinding binding = new ViewTextBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.dividerView, rootView),
        ViewFinder.findRequiredView(R.id.titleText, rootView));
    return binding;
  }
}
