package app.feedback

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.e_2

class OneShotLifecycleObserver(
    private val action: () -> Unit
) : e_2 {
    /**
     * The lifecycle's c(this) is called before the action runs.
     */
    override fun t(owner: LifecycleOwner) {
        owner.lifecycle.c(this)
        action()
    }
}
