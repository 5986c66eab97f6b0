/*
 * Binds an inflated view holding two images, two number pickers and a value label: bind finds each
 * by id, builds the binding, then stores the root for getRoot.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class NumberPickerBinding implements Binding, ViewBinding {
  @NonNull

  public final TextView valueText;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Takes the images first and the label last, the reverse of the field order; bind matches this
   * order.
   */
  public NumberPickerBinding(
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage,
      @NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker,
      @NonNull TextView valueText) {
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.valueText = valueText;
  }

  /**
   * Set only by bind after construction; an instance made with the constructor alone has a null
   * root.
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
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // No cast is applied to the root, so any View type is accepted.
    NumberPickerBinding binding = new NumberPickerBinding(
        ViewFinder.findRequiredView(R.id.firstImage, rootView),
        ViewFinder.findRequiredView(R.id.secondImage, rootView),
        ViewFinder.findRequiredView(R.id.firstPicker, rootView),
        ViewFinder.findRequiredView(R.id.secondPicker, rootView),
        ViewFinder.findRequiredView(R.id.valueText, rootView));
    binding.root = rootView;
    return binding;
  }
}
