/*
 * Holds an image view, a ViewPager2 and a TabLayout, set once by the constructor; nothing here
 * links the tabs to the pager.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements binding.Binding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  public TabPagerBinding(@NonNull ImageView imageView, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout) {
    this.imageView = imageView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
