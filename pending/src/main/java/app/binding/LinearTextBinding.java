package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import g7.a_2;

/**
 * Root is a platform LinearLayout; CompatLinearTextBinding uses the AppCompat one.
 */
public final class LinearTextBinding implements a_2 {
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
