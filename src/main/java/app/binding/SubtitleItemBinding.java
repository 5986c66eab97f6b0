package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldalio.android.R;

import binding.Binding;

/**
 * Holds a subtitle row whose inflated layout root is itself the TextView.
 */
public final class SubtitleItemBinding implements Binding {
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  public SubtitleItemBinding(@NonNull TextView title, @NonNull TextView subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static SubtitleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Inflated detached from parent. A null parent is allowed.
    View view = inflater.inflate(R.layout.subtitle_violet_type_item, parent, false);
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the only view, so it is passed as both title and subtitle.
    TextView title = (TextView) view;

    return new SubtitleItemBinding(title, title);
  }
}
