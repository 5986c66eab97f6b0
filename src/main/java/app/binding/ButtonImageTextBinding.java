/*
 * Holds a button, an image and a text view, and implements ViewBinding by returning the root view
 * that was given to bind. The static bind gets the three views from ViewFinder.findRequiredView,
 * builds the holder, and then stores the root.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ButtonImageTextBinding implements Binding, ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ButtonImageTextBinding(@NonNull Button button, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Set only by bind; a holder made directly with the constructor returns null from getRoot.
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
  public static ButtonImageTextBinding bind(@NonNull View rootView) {
    ButtonImageTextBinding binding = new ButtonImageTextBinding(
        ViewFinder.findRequiredView(R.id.button, rootView),
        ViewFinder.findRequiredView(R.id.imageView, rootView),
        ViewFinder.findRequiredView(R.id.textView, rootView));
    // This must come after construction, because the constructor takes no root.
    binding.root = rootView;
    return binding;
  }
}
