package app.feedback

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.navigation.Identifiable
import app.navigation.ResultCallback
import app.navigation.Storage

/**
 * Bridge implementation for passing results between screens
 * This [fragmentManager] is MainActivity.supportFragmentManager and it gets initialized by calling [FragmentManagerTracker.onActivityStarted]
 */
class FragmentResultBus : Storage {

    /**
     * Must be assigned before remove, fetch or save, otherwise lateinit access throws.
     */
    lateinit var fragmentManager: FragmentManager

    override fun remove(key: String) {
        fragmentManager.clearFragmentResultListener(key)
    }

    override fun fetch(key: String, id: String, listener: ResultCallback) {
        // The listener follows the lifecycle of the first fragment in the manager
        val lastFragment = fragmentManager.fragments[0]
        // A later registration for the same key replaces this listener.
        fragmentManager.setFragmentResultListener(
            key,
            lastFragment,
            FragmentResultBridge(id, listener)
        )
    }

    override fun save(key: String, result: Identifiable) {
        val bundle = Bundle()
        // Keyed by result id so FragmentResultBridge can read it back; the request key only routes
        // delivery.
        bundle.putParcelable(result.id, result)
        fragmentManager.setFragmentResult(key, bundle)
    }
}
