/*
 * Holds an included toolbar, given as a nested CloseDescriptionBinding, together with an image, a
 * frame, a ConstraintLayout, a linear container and a RecyclerView. The constructor only stores
 * these six references. The toolbar's own views are reached through toolbarInclude's fields rather
 * than through fields here.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding implements binding.Binding {
  @NonNull
  public final CloseDescriptionBinding toolbarInclude;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerFrameBinding(@NonNull CloseDescriptionBinding toolbarInclude,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.toolbarInclude = toolbarInclude;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }
}
