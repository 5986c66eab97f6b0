package app.feedback

/**
 * Posted by ScreenNavigator.reset: goes back one screen once the activity is resumed.
 */
class NavigateUpRunnable(private val navigator: ScreenNavigator) : Runnable {
    override fun run() {
        DispatchRunnable(0, navigator, {
            navigator.navController?.navigateUp()
            Unit
        }).run()
    }
}
