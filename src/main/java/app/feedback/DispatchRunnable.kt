/*
 * Runs one of two deferred tasks chosen by kind: with 0, it runs an action on a ScreenNavigator's
 * activity once that activity is resumed; any other kind logs a fragment strict-mode violation
 * with its tag and rethrows it.
 */
package app.feedback

import android.util.Log
import androidx.lifecycle.Lifecycle

class DispatchRunnable(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val navigator = first as ScreenNavigator
                val action = second as () -> Unit
                val lifecycle = navigator.activity.lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    action()
                } else {
                    // If the activity is not yet resumed, the action is passed to an observer on
                    // the same lifecycle.
                    lifecycle.addObserver(OneShotLifecycleObserver(action))
                }
            }
            else -> {
                val tag = first as String
                val violation = second as androidx.fragment.app.strictmode.Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
        }
    }
}
