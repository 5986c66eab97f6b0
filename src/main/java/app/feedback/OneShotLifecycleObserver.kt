package app.feedback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class OneShotLifecycleObserver(
    private val action: () -> Unit
) : DefaultLifecycleObserver {
    /**
     * The observer is removed before the action runs.
     */
    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        action()
    }
}
