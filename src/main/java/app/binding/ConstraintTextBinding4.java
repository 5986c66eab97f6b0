/*
 * Holds a text view and its constraint root, handing the root out through getRoot so the object
 * can be used as an AndroidX view binding; the caller supplies both views.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.Binding;

public final class ConstraintTextBinding4 implements Binding, androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    public ConstraintTextBinding4(@NonNull final ConstraintLayout rootView, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
