/*
 * Holds only the LinearLayout root given to the constructor, with no child views and no lookup.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import binding.Binding;

public final class LinearContainerBinding implements Binding {
  @NonNull
  public final LinearLayout root;

  public LinearContainerBinding(@NonNull LinearLayout root) {
    this.root = root;
  }
}
