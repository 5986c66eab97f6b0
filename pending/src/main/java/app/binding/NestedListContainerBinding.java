/*
 * Groups a toolbar binding, an image and a list into one immutable holder. It does no lookup of
 * its own, so whoever builds it must supply all three views already found.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class NestedListContainerBinding implements Binding {
  @NonNull
  public final ToolbarBinding header;
  @NonNull
  public final ImageView image;
  @NonNull
  public final RecyclerView list;
  public NestedListContainerBinding(@NonNull ToolbarBinding header, @NonNull ImageView image,
      @NonNull RecyclerView list) {
    this.header = header;
    this.image = image;
    this.list = list;
  }
}
