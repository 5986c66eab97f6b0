/*
 * Binds a button item layout whose root is a ConstraintLayout holding a button, an image, a
 * LinearLayout container and a text view. bind takes a view that is already inflated, casts it to
 * the root type and finds each child by the id that matches its field name. getRoot returns the
 * stored root, so the binding can be used wherever a ViewBinding is expected.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import binding.ViewFinder;
import com.weldalio.android.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ButtonItemBinding implements Binding, ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView text;

  public ButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ImageView image, @NonNull LinearLayout container, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.container = container;
    this.text = text;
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
  public static ButtonItemBinding bind(@NonNull View rootView) {
    // Java evaluates arguments left to right, so the root cast runs before any child lookup; a
    // root that is not a ConstraintLayout throws ClassCastException before any child is searched.
    // The children are then found in the order button, image, container, text.
    ButtonItemBinding binding = new ButtonItemBinding(
        (ConstraintLayout) rootView,
        ViewFinder.findRequiredView(R.id.button, rootView),
        ViewFinder.findRequiredView(R.id.image, rootView),
        ViewFinder.findRequiredView(R.id.container, rootView),
        ViewFinder.findRequiredView(R.id.text, rootView));
    return binding;
  }
}
