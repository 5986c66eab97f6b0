/*
 * Holds a recycler view and three text views, A to C, in final fields that the constructor fills
 * in argument order, with no root and no lookup.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerThreeTextBinding implements binding.Binding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  public RecyclerThreeTextBinding(@NonNull RecyclerView recyclerView, @NonNull TextView textViewA,
      @NonNull TextView textViewB, @NonNull TextView textViewC) {
    this.recyclerView = recyclerView;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
  }

}
