/*
 * Either inflates course_training_header or wraps a view that is already inflated, then finds a
 * button and a title in it through ViewFinder.findRequiredView. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then hands off to bind, so both
 * paths build the binding the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.weldalio.android.R;
import binding.ViewFinder;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class LinearButtonTitleBinding implements Binding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    public LinearButtonTitleBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

  /**
   * Inflates course_training_header, the course list's training header.
   */
  @NonNull
  public static LinearButtonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned view is always
    // the inflated root, never the parent. A parent is needed when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.course_training_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout: each view is the one whose id is the field's name.
   */
  @NonNull
  public static LinearButtonTitleBinding bind(@NonNull View rootView) {
    // A root of another type fails the cast before any child lookup runs.
    return new LinearButtonTitleBinding((LinearLayout) rootView,
        ViewFinder.findRequiredView(R.id.actionButton, rootView),
        ViewFinder.findRequiredView(R.id.titleText, rootView));
  }
}
