/*
 * Holds eight views, among them a ViewPager2 and a TabLayout, in final fields filled by one
 * constructor. It locates no views, so the caller supplies each one.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.Binding;

public final class TabsScreenBinding implements Binding {
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageView badge;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final LinearLayout content;
  @NonNull
  public final ViewPager2 pager;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView subtitle;
  /**
   * Parameters map to the fields in order. icon and badge are both ImageViews, and title and
   * subtitle are both TextViews, so swaps between them compile without error.
   */
  public TabsScreenBinding(@NonNull TextView title, @NonNull ImageView icon,
      @NonNull ImageView badge, @NonNull FrameLayout frame, @NonNull LinearLayout content,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull TextView subtitle) {
    this.title = title;
    this.icon = icon;
    this.badge = badge;
    this.frame = frame;
    this.content = content;
    this.pager = pager;
    this.tabs = tabs;
    this.subtitle = subtitle;
  }
}
