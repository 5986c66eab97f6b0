/*
 * Keeps result callbacks in a Storage. Registering passes the key, id and listener to fetch, and
 * removing drops entries by key alone.
 */
package app.interactors

import app.navigation.ResultCallback
import app.navigation.Storage

class GlobalResultListener(
    private val globalResultManager: Storage
) {

    fun registerResultListener(
        key: String,
        id: String,
        listener: ResultCallback,
    ) {
        globalResultManager.fetch(key, id, listener)
    }

    fun unregisterResultListener(key: String) {
        globalResultManager.remove(key)
    }
}
