/*
 * Plain holder for a LinearLayoutCompat root and one text view; it has no inflate or bind, so
 * callers pass both views to the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.Binding;

public final class CompatLinearTextBinding implements Binding {
  @NonNull

  public final LinearLayoutCompat root;

  @NonNull
  public final TextView text;

  public CompatLinearTextBinding(
      @NonNull LinearLayoutCompat root,
      @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }
}
