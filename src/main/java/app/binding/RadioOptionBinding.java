/*
 * Binds an inflated layout that holds two image views, two radio buttons and a label, and exposes
 * the layout root through AndroidX ViewBinding. bind looks up each view through
 * ViewFinder.findRequiredView, then records the root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class RadioOptionBinding implements Binding, ViewBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView image;
  @NonNull
  public final RadioButton radioFirst;
  @NonNull
  public final RadioButton radioSecond;
  @NonNull
  public final TextView label;
  public RadioOptionBinding(@NonNull ImageView icon, @NonNull ImageView image,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond, @NonNull TextView label) {
    this.icon = icon;
    this.image = image;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.label = label;
  }

  /**
   * Written only in bind, after the constructor has run.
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
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Java evaluates these lookups left to right in constructor order, icon first and label last.
    RadioOptionBinding binding = new RadioOptionBinding(
        ViewFinder.findRequiredView(R.id.icon, rootView),
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.radioFirst, rootView),
        ViewFinder.findRequiredView(R.id.radioSecond, rootView),
        ViewFinder.findRequiredView(R.id.label, rootView));
    // The root is the view passed in, kept so that getRoot can return it.
    binding.root = rootView;
    return binding;
  }
}
