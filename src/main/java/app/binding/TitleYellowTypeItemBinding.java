/*
 * Inflates title_yellow_type_item, a layout whose root is one text view, and wraps it as both
 * fields. The three-argument inflate builds on the two-argument one and may add the view to the
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;

public final class TitleYellowTypeItemBinding implements Binding, androidx.viewbinding.ViewBinding {
  @NonNull

  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public TitleYellowTypeItemBinding(
      @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static TitleYellowTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root) {
    // Attachment is off, so parent only supplies layout parameters.
    final View rootView = inflater.inflate(R.layout.title_yellow_type_item, root, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    final TextView textView= (TextView) rootView;
    // Both fields point at the same view, so a change made through either shows in the other.
    return new TitleYellowTypeItemBinding(textView, textView);
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return primaryText;
  }

  // The three-argument form that the programs list calls, as Android's view binding
  // has it; attached to parent when attachToParent is true.
  @NonNull
  public static TitleYellowTypeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The two-argument form never attaches, so adding here cannot attach the view twice; a true
    // attachToParent needs a non-null parent.
    TitleYellowTypeItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
