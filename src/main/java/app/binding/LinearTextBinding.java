package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Root is a platform LinearLayout; CompatLinearTextBinding uses the AppCompat one.
 */
public final class LinearTextBinding implements Binding {
  @NonNull

  public final LinearLayout root;

  @NonNull
  public final TextView text;

  public LinearTextBinding(
      @NonNull LinearLayout root,
      @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }
}
