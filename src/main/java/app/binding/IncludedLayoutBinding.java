package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

/**
 * Holds a linear layout root, a text view, a constraint layout, an image view and the binding of
 * an included layout. Views inside the included layout are reached through includedBinding.
 */
public final class IncludedLayoutBinding implements Binding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinkCardsBinding includedBinding;

  public IncludedLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull LinkCardsBinding includedBinding) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.includedBinding = includedBinding;
  }
}
