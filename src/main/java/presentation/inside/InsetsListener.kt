/*
 * Splits one insets pass between a bottom navigation view and an optional content view. The
 * navigation view gets the full insets. The content view gets a copy with the navigation bar's
 * bottom inset set to zero.
 */
package presentation.inside

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.view.ViewCompat

class InsetsListener(
    val navigationView: BottomNavigationView,
    val contentView: View?
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        ViewCompat.dispatchApplyWindowInsets(navigationView, windowInsets)
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The content view gets the navigation bar insets without their bottom part
        val builder = WindowInsetsCompat.Builder(windowInsets)
        // Example: navigation bar insets (left 0, top 0, right 0, bottom 48) become (0, 0, 0, 0),
        // so the content adds no bottom padding for a bar whose insets already went to the
        // navigation view.
        builder.setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(navigationBarInsets.left, navigationBarInsets.top, navigationBarInsets.right, 0))
        val updatedInsets = builder.build()
        if (contentView != null) {
            ViewCompat.dispatchApplyWindowInsets(contentView, updatedInsets)
        }
        // Returning CONSUMED stops default dispatch to the children, so each child receives only
        // the insets dispatched above.
        return WindowInsetsCompat.CONSUMED
    }
}
