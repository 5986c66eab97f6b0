package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import binding.Binding;

/**
 * Holds a compat linear layout root and two text views. Each field is final and assigned only
 * here.
 */
public final class LinearTwoTextBinding implements Binding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public LinearTwoTextBinding(@NonNull LinearLayoutCompat rootLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootLayout = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
