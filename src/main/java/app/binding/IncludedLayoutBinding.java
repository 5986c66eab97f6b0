/*
 * Inflates a layout whose root is a LinearLayout and binds a text view, a ConstraintLayout, an
 * image view and a nested LinkCardsBinding. inflate inflates detached, adds the root to the parent
 * only when asked, and then hands the root to bind. bind casts the root and finds each child with
 * ViewFinder.findRequiredView. The nested binding is built by passing the view with id
 * includedBinding to LinkCardsBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.weldalio.android.R;
import binding.ViewFinder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class IncludedLayoutBinding implements Binding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinkCardsBinding includedBinding;

  public IncludedLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull LinkCardsBinding includedBinding) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.includedBinding = includedBinding;
  }

  /**
   * Inflates games_invite_friends_item, the games list's invite row.
   */
  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.games_invite_friends_item, parent, false);
    // A null parent is allowed only with attachToParent false, because addView is then never
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // The root cast is the first argument, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup.
    return new IncludedLayoutBinding((LinearLayout) rootView,
        ViewFinder.findRequiredView(R.id.textView, rootView),
        ViewFinder.findRequiredView(R.id.constraintLayout, rootView),
        ViewFinder.findRequiredView(R.id.imageView, rootView),
        LinkCardsBinding.bind(ViewFinder.findRequiredView(R.id.includedBinding, rootView)));
  }
}
