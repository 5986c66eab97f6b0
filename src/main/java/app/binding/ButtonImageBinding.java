/*
 * Groups a button with its icon and title text; it has no root field and no lookup method, so
 * whoever builds it supplies all three views.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.Binding;

public final class ButtonImageBinding implements Binding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ButtonImageBinding(@NonNull Button button, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.button = button;
    this.icon = icon;
    this.title = title;
  }
}
