package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.weldalio.android.R;
import binding.ViewFinder;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Pairs a root layout with its text view; both are final and marked non-null.
 */
public final class TextPanelBinding implements Binding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text;

    public TextPanelBinding(
            @NonNull LinearLayout root,
            @NonNull TextView text
    ) {
        this.root = root;
        this.text = text;
    }

  /**
   * Inflates internal_lesson_item, an internal lesson row of the course list.
   */
  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.internal_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static TextPanelBinding bind(@NonNull View rootView) {
    return new TextPanelBinding((LinearLayout) rootView,
        ViewFinder.findRequiredView(R.id.text, rootView));
  }
}
