/*
 * Binds an inflated view with an image and a text: bind finds both by id, builds the binding, then
 * records the root that getRoot returns.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class TextImageBinding implements Binding, ViewBinding {
  @NonNull

  public final TextView text;

  @NonNull
  public final ImageView image;

  /**
   * Image comes before text, the reverse of the field order.
   */
  public TextImageBinding(
      @NonNull ImageView image,
      @NonNull TextView text) {
    this.text = text;
    this.image = image;
  }

  /**
   * Assigned only in bind; an instance built through the constructor alone keeps it null.
   */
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
  public static TextImageBinding bind(@NonNull View rootView) {
    TextImageBinding binding = new TextImageBinding(
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.text, rootView));
    binding.root = rootView;
    return binding;
  }
}
