/*
 * Pairs a ConstraintLayout root with a PawProgressView and serves them as a ViewBinding whose root
 * is the stored layout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.core.customview.PawProgressView;

import binding.Binding;

public final class PawProgressBinding implements Binding, androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PawProgressView progressView;

    public PawProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PawProgressView progressView
    ) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the stored field itself, not a view found at call time, so it stays the same object
    // for the whole life of the binding.
    return rootView;
  }
}
