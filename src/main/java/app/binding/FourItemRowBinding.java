/*
 * Groups a LinearLayoutCompat root with four nested ChallengeItemBinding objects, one per
 * position, so each item's views are reached through its own binding. All five references are set
 * by the constructor and never reassigned, so the four nested bindings must exist first.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.Binding;

public final class FourItemRowBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ChallengeItemBinding first;

  @NonNull
  public final ChallengeItemBinding second;

  @NonNull
  public final ChallengeItemBinding third;

  @NonNull
  public final ChallengeItemBinding fourth;

  public FourItemRowBinding(@NonNull LinearLayoutCompat root, @NonNull ChallengeItemBinding first,
      @NonNull ChallengeItemBinding second, @NonNull ChallengeItemBinding third,
      @NonNull ChallengeItemBinding fourth) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
