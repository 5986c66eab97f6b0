/*
 * Holds a LinearLayoutCompat root and two text views, and implements ViewBinding by returning that
 * root. The static bind casts the given root and finds firstTextView and secondTextView through
 * ViewFinder.findRequiredView.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.Binding;

public final class LinearTwoTextBinding implements Binding, ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public LinearTwoTextBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static LinearTwoTextBinding bind(@NonNull View rootView) {
    // The cast is evaluated first, so a root of another type throws ClassCastException before
    // either text view is looked up; on success getRoot returns that root.
    LinearTwoTextBinding binding = new LinearTwoTextBinding(
        (LinearLayoutCompat) rootView,
        ViewFinder.findRequiredView(R.id.firstTextView, rootView),
        ViewFinder.findRequiredView(R.id.secondTextView, rootView));
    return binding;
  }
}
