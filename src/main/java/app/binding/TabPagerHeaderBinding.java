/*
 * Holds a Button, an ImageView named imageView, a ViewPager2, a Material TabLayout and a title
 * TextView, each set once by the constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.Binding;

public final class TabPagerHeaderBinding implements Binding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    /**
     * Because Button extends TextView, a Button would also fit the title parameter, so the order
     * of arguments decides which field each view lands in.
     */
    public TabPagerHeaderBinding(
            @NonNull Button button,
            @NonNull ImageView imageView,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs,
            @NonNull TextView title
    ) {
        this.button = button;
        this.imageView = imageView;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
    }
}
