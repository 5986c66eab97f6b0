package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.BadgeItemView;

import binding.Binding;

/**
 * Groups a BadgeItemView used as the toolbar with an icon and a title; the caller supplies every
 * view.
 */
public final class IncludeTitleBinding implements Binding {
  @NonNull
  public final BadgeItemView toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public IncludeTitleBinding(@NonNull BadgeItemView toolbar, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.toolbar = toolbar;
    this.icon = icon;
    this.title = title;
  }
}
