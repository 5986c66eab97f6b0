/*
 * Holds three views of one screen together: a nested toolbar binding, an image and a list, all set
 * once by the constructor and never reassigned afterwards.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class NestedListBinding implements Binding {
  @NonNull
  public final ToolbarBinding header;
  @NonNull
  public final ImageView image;
  @NonNull
  public final RecyclerView list;
  public NestedListBinding(@NonNull ToolbarBinding header, @NonNull ImageView image,
      @NonNull RecyclerView list) {
    this.header = header;
    this.image = image;
    this.list = list;
  }
}
