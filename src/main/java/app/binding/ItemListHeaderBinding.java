/*
 * Holds a ConstraintLayout root containing a RecyclerView and three text views. There is no lookup
 * method, so whoever builds it must pass all five views.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ItemListHeaderBinding implements Binding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * footerText, like titleText and subtitleText, is a plain TextView; only its name marks its
   * role.
   */
  @NonNull
  public final TextView footerText;

  public ItemListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
