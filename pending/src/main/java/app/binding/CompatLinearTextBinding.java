package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import g7.a_2;

/**
 * Root is the AppCompat LinearLayoutCompat, not the platform LinearLayout used in
 * LinearTextBinding.
 */
public final class CompatLinearTextBinding implements a_2 {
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
