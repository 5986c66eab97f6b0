package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

/**
 * Pairs a title view with a subtitle view. Both references are final and expected to be non-null.
 */
public final class TitleSubtitleBinding implements Binding {
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  public TitleSubtitleBinding(@NonNull TextView title, @NonNull TextView subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }
}
