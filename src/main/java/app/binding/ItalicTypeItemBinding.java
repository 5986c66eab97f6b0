package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;

/**
 * Binding for a layout that consists of a single TextView, which serves as both root and content.
 */
public final class ItalicTypeItemBinding implements Binding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItalicTypeItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params and may be null. The layout
   * root must be a TextView, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItalicTypeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.italic_type_item, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root is itself the only text view of this layout
    TextView tvItalicTextView = (TextView) root;
    // Both fields refer to the same view, so a change made through either one shows in both.
    return new ItalicTypeItemBinding(tvItalicTextView, tvItalicTextView);
  }
}
