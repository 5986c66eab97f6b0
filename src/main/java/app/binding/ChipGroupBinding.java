/*
 * Pairs a ConstraintLayout root with its ChipGroup. getRoot returns the ConstraintLayout type, so
 * callers get the narrower type without a cast.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import binding.Binding;

public final class ChipGroupBinding implements Binding, androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  public ChipGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
