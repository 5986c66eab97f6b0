/*
 * Groups three ArrowListItemBinding holders, set once by the constructor; nothing here looks views
 * up, so each must already be built, for example by ArrowListItemBinding.bind.
 */
package app.binding;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ArrowListThreeItemBinding implements Binding {
  @NonNull
  public final ArrowListItemBinding firstItem;

  @NonNull
  public final ArrowListItemBinding secondItem;

  @NonNull
  public final ArrowListItemBinding thirdItem;

  public ArrowListThreeItemBinding(@NonNull ArrowListItemBinding firstItem,
      @NonNull ArrowListItemBinding secondItem, @NonNull ArrowListItemBinding thirdItem) {
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
