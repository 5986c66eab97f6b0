/*
 * Wraps a single CardView root passed to the constructor, with no child views.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardBinding implements binding.Binding {
  @NonNull
  public final CardView rootView;

  public CardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }
}
