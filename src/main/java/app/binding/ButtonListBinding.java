/*
 * Bundles a button, an image and a list into final fields. It only stores views the caller has
 * already found and does no inflating or lookup.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ButtonListBinding implements Binding {
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView image;
  @NonNull
  public final RecyclerView list;
  public ButtonListBinding(@NonNull Button button, @NonNull ImageView image,
      @NonNull RecyclerView list) {
    this.button = button;
    this.image = image;
    this.list = list;
  }
}
