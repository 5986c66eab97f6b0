/*
 * Holds a list screen: a nested CloseDescriptionBinding used as the toolbar, a back image, a
 * RecyclerView and a title. The caller supplies every part.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ListWithHeaderBinding implements Binding {
  @NonNull
  public final CloseDescriptionBinding toolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ListWithHeaderBinding(@NonNull CloseDescriptionBinding toolbar, @NonNull ImageView back,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.toolbar = toolbar;
    this.back = back;
    this.list = list;
    this.title = title;
  }
}
