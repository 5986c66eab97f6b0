/*
 * Logs a screen-shown action each time a ViewPager2 page is selected.
 */
package app.whistle

import androidx.viewpager2.widget.ViewPager2
import com.weldalio.android.presentation.view.fragments.clickerandwhistle.ClickerWhistleContainerFragment

class PageChangeListener(
    private val fragment: ClickerWhistleContainerFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Page 0 counts as the clicker screen; any other position is reported as the whistle
        // screen.
        if (position == 0)
            fragment.analytics.trackAction("screen_clicker_shown")
        else
            fragment.analytics.trackAction("screen_whistle_shown")

    }
}
