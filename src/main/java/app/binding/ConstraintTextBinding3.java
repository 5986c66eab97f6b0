/*
 * Pairs a ConstraintLayout root with one text view; both are passed in and never change after
 * construction.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintTextBinding3 implements Binding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView text;
  public ConstraintTextBinding3(@NonNull ConstraintLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }
}
