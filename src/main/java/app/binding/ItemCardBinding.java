/*
 * Builds the item_card layout for the caller, with its two images and its title found by id from
 * the new root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

import com.weldalio.android.R;

public final class ItemCardBinding implements Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView title;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.title = title;
  }

  /** Inflates R.layout.item_card: a preference card with its picture, tick and title. */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added by
    // hand below, so parent must be non-null in that case.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are looked up from the new root by the ids that match the field names, and the
    // results are passed to the constructor as found.
    return new ItemCardBinding(root, root.findViewById(R.id.firstImage), root.findViewById(R.id.secondImage), root.findViewById(R.id.title));
  }
}
