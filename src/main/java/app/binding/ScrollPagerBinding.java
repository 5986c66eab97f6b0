/*
 * Holds the views of a scrolling screen with two pagers, a list, a background image, an indicator
 * row, and an included layout kept as its own binding object. It has no factory, so callers pass
 * each view in.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.core.customview.WrapContentHeightViewPager;

import binding.Binding;

public final class ScrollPagerBinding implements Binding {
  @NonNull

  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final WrapContentHeightViewPager secondPager;

  @NonNull
  public final WrapContentHeightViewPager firstPager;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * includedLayout is a binding object, not a view, so the included layout's views are reached
   * through that object.
   */
  @NonNull
  public final GiftBinding includedLayout;

  /**
   * Parameters run in a different order from the fields, starting with recyclerView and ending
   * with scrollView; firstPager and secondPager share a type, so swapping them compiles without
   * error.
   */
  public ScrollPagerBinding(
      @NonNull RecyclerView recyclerView,
      @NonNull GiftBinding includedLayout,
      @NonNull ImageView backgroundImage,
      @NonNull FrameLayout containerFrame,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout indicatorLayout,
      @NonNull WrapContentHeightViewPager firstPager,
      @NonNull WrapContentHeightViewPager secondPager,
      @NonNull NestedScrollView scrollView) {
    this.recyclerView = recyclerView;
    this.includedLayout = includedLayout;
    this.backgroundImage = backgroundImage;
    this.containerFrame = containerFrame;
    this.contentLayout = contentLayout;
    this.indicatorLayout = indicatorLayout;
    this.firstPager = firstPager;
    this.secondPager = secondPager;
    this.scrollView = scrollView;
  }
}
