package app.feedback

/**
 * Posted by ScreenNavigator.close: closes the activity.
 */
class CloseRunnable(private val navigator: ScreenNavigator) : Runnable {
    override fun run() {
        navigator.activity.finish()
    }
}
