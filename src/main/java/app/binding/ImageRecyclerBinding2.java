/*
 * Holds an ImageView that serves as the root, together with a RecyclerView and a text view, all
 * stored once by the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageRecyclerBinding2 implements binding.Binding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Takes textView before recyclerView, the reverse of the field order, so arguments must follow
   * this parameter order.
   */
  public ImageRecyclerBinding2(@NonNull ImageView rootView, @NonNull TextView textView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
