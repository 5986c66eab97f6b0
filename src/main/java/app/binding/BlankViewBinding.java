package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldalio.android.R;

import binding.Binding;

/**
 * Holds no views; the constructor takes and stores nothing.
 */
public final class BlankViewBinding implements Binding {
  public BlankViewBinding() {
  }

  /**
   * Inflates course_welcome_item, the course list's welcome row. The binding keeps no views, so
   * the row's view itself is what it gives.
   */
  @NonNull
  public static View inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return root;
  }
}
