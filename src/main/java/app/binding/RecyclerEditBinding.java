/*
 * Holds a list, a text field and two images with no root view; the caller supplies all four to the
 * constructor.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class RecyclerEditBinding implements Binding {
  @NonNull

  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * firstImage and secondImage share a type, so only their position keeps them apart.
   */
  public RecyclerEditBinding(
      @NonNull RecyclerView recyclerView,
      @NonNull EditText editText,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
