/*
 * Resets prefs, clears every database table and drops the instance, then fires accountDeletedEvent
 * on the main dispatcher, where LiveData values are set.
 */
package app.viewmodel

import com.weldalio.android.data.database.WeldaLioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel2.DeleteAccountAcceptedCoroutine() {
    val prefs1 = prefs

    prefs1.reset()
    WeldaLioDatabase.instance?.clearAllTables()
    WeldaLioDatabase.instance = null
    withContext(Dispatchers.Main) { accountDeletedEvent.value = Unit }
}
