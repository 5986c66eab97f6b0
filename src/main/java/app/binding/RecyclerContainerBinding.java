/*
 * Inflates a container layout that holds one RecyclerView and wraps both, optionally adding the
 * container to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

import com.weldalio.android.R;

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

  /** Inflates R.layout.recycler_container: a vertical container around one list. */
  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the returned view is the container itself; inflating
    // attached would return parent instead.
    LinearLayoutCompat root = (LinearLayoutCompat) inflater.inflate(R.layout.recycler_container, parent, false);
    if (attachToParent) {
      // Adding the container here gives the same tree as inflating attached while the binding
      // still holds the container. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return new RecyclerContainerBinding(root, root.findViewById(R.id.list));
  }
}
