/*
 * Groups a container, a title text and a list into one holder whose fields are set once by the
 * constructor; no lookup or inflation happens here.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ListWithTitleBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat container;
  @NonNull
  public final TextView title;
  @NonNull
  public final RecyclerView list;
  public ListWithTitleBinding(@NonNull LinearLayoutCompat container, @NonNull TextView title,
      @NonNull RecyclerView list) {
    this.container = container;
    this.title = title;
    this.list = list;
  }
}
