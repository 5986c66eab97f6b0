/*
 * Holds a chip group and its constraint root, and hands the root out through getRoot so the object
 * can serve wherever an AndroidX view binding is expected.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import binding.Binding;

public final class ChipGroupBinding2 implements Binding, androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    public ChipGroupBinding2(@NonNull final ConstraintLayout rootView, @NonNull final ChipGroup chipGroup) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
    }

  /**
   * Returns the same constraint root that was passed in at construction.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
