/*
 * Gathers a LinearLayout root, three nested store-card bindings, three nested point bindings and a
 * few plain views into one object, and exposes the root through ViewBinding.getRoot. The nested
 * bindings come from the databinding package, so each card or option is reached through its own
 * binding's fields. Construction only stores the twelve references passed in; nothing here
 * inflates or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.weldalio.android.databinding.PointBinding;
import com.weldalio.android.databinding.StoreCardBinding;

public final class MainContentBinding2 implements binding.Binding, ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StoreCardBinding cardOne;

  @NonNull
  public final StoreCardBinding cardTwo;

  @NonNull
  public final StoreCardBinding cardThree;

  @NonNull
  public final PointBinding optionOne;

  @NonNull
  public final PointBinding optionTwo;

  @NonNull
  public final PointBinding optionThree;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewSecondary;

  /**
   * All twelve arguments are stored in the order given, with the three card bindings before the
   * three option bindings; a mix-up between arguments of the same type would still compile.
   */
  public MainContentBinding2(@NonNull LinearLayout rootView,
      @NonNull StoreCardBinding cardOne, @NonNull StoreCardBinding cardTwo,
      @NonNull StoreCardBinding cardThree, @NonNull PointBinding optionOne,
      @NonNull PointBinding optionTwo, @NonNull PointBinding optionThree,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull TextView textViewSecondary) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textViewSecondary = textViewSecondary;
  }

  /** The layout's own root, not the window's top view. */
  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView field, so getRoot gives back the same LinearLayout that was passed to
    // the constructor.
    return rootView;
  }
}
