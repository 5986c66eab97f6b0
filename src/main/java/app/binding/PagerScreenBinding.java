/*
 * Holds ten views, among them a ViewPager2 and a TabLayout, as final fields set by one
 * constructor. It does no lookup, so the caller must find every view first.
 */
package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.Binding;

public final class PagerScreenBinding implements Binding {
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView image;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final ViewPager2 pager;
  @NonNull
  public final TextView title;
  @NonNull
  public final LinearLayout content;
  @NonNull
  public final TabLayout tabs;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView caption;
  @NonNull
  public final TextView footnote;
  /**
   * Four of the ten parameters are TextViews (title, subtitle, caption and footnote, in that
   * order), so a swap among them compiles unnoticed.
   */
  public PagerScreenBinding(@NonNull Button button, @NonNull ImageView image,
      @NonNull FrameLayout frame, @NonNull ViewPager2 pager, @NonNull TextView title,
      @NonNull LinearLayout content, @NonNull TabLayout tabs, @NonNull TextView subtitle,
      @NonNull TextView caption, @NonNull TextView footnote) {
    this.button = button;
    this.image = image;
    this.frame = frame;
    this.pager = pager;
    this.title = title;
    this.content = content;
    this.tabs = tabs;
    this.subtitle = subtitle;
    this.caption = caption;
    this.footnote = footnote;
  }
}
