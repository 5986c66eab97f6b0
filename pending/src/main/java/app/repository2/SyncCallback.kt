/*
 * Passes each received string to the repository's prefs through put.
 */
package app.repository2

class SyncCallback(val repository: ExperimentsRepositoryImpl) : (String) -> Unit{
    override fun invoke(data: String) {
        repository.prefs.put(data)
    }
}
