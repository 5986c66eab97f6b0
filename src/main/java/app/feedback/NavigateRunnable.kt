package app.feedback

import android.os.Bundle
import androidx.navigation.NavOptions

/**
 * Posted by ScreenNavigator.start: navigates to the destination once the activity is resumed.
 */
class NavigateRunnable(
    private val navigator: ScreenNavigator,
    private val destinationId: Int,
    private val args: Bundle,
    private val options: NavOptions
) : Runnable {
    override fun run() {
        DispatchRunnable(0, navigator, {
            navigator.navController?.navigate(destinationId, args, options)
            Unit
        }).run()
    }
}
