/*
 * Holds a Button, two ImageViews, a ViewPager2, a Material TabLayout and a title TextView, each
 * assigned once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.Binding;

public final class TabPagerFooterBinding implements Binding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    /**
     * Two parameters share ImageView, and since Button extends TextView a Button is accepted for
     * title as well, so argument order must follow the declared one; each value is stored
     * unchanged under its parameter's name.
     */
    public TabPagerFooterBinding(
            @NonNull Button button,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs,
            @NonNull TextView title
    ) {
        this.button = button;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
    }
}
