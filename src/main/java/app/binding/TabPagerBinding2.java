/*
 * Holds a Button, an ImageView, a ViewPager2 and a Material TabLayout, stored by the constructor
 * in public final fields.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import binding.Binding;

public final class TabPagerBinding2 implements Binding {
    @NonNull
    public final Button button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * No argument type here is a subtype of another, so passing two of them in swapped positions
     * fails to compile.
     */
    public TabPagerBinding2(
            @NonNull Button button,
            @NonNull ImageView image,
            @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs
    ) {
        this.button = button;
        this.image = image;
        this.pager = pager;
        this.tabs = tabs;
    }
}
