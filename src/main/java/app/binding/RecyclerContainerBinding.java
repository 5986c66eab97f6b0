package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

/**
 * Holds a LinearLayoutCompat container and a RecyclerView, both fixed at construction.
 */
public final class RecyclerContainerBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat container;
  @NonNull
  public final RecyclerView list;
  public RecyclerContainerBinding(@NonNull LinearLayoutCompat container,
      @NonNull RecyclerView list) {
    this.container = container;
    this.list = list;
  }
}
