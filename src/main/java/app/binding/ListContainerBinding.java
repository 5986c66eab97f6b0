/*
 * Pairs a LinearLayoutCompat root with a RecyclerView, both supplied through the constructor. The
 * class has no bind or inflate method, so callers must find both views themselves.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class ListContainerBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final RecyclerView recycler;

  public ListContainerBinding(@NonNull LinearLayoutCompat root, @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }
}
