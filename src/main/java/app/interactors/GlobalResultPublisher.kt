package app.interactors

import app.navigation.Storage
import app.navigation.Identifiable

class GlobalResultPublisher(
    val globalResultManager: Storage
) {

    /**
     * Delegates straight to storage, so key and overwrite rules are those of Storage.
     */
    fun postResult(key: String, result: Identifiable) {
        globalResultManager.save(key, result)
    }

    // The bark result's "try again" posts its restart under this name.
    fun setResult(key: String, result: Identifiable) = postResult(key, result)
}
