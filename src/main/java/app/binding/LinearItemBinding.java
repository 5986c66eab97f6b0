/*
 * Binds a LinearLayout row holding an image and a title. bind takes a view that is already
 * inflated, casts it to LinearLayout and finds each child by the id that matches its field name.
 * getRoot returns the stored root for ViewBinding callers.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class LinearItemBinding implements Binding, ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    // The cast runs before either lookup, so a root of the wrong type raises ClassCastException
    // before any child is searched.
    LinearItemBinding binding = new LinearItemBinding(
        (LinearLayout) rootView,
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.title, rootView));
    return binding;
  }
}
