/*
 * Implementers supply only launch; startWork calls it with no runtime extras.
 */
package app.work.runtime

import androidx.work.WorkerParameters

internal interface WorkStarter {
    fun startWork(workSpecId: WorkRecord) {
        launch(workSpecId, null)
    }

    fun launch(
        workSpecId: WorkRecord,
        runtimeExtras: WorkerParameters.RuntimeExtras?,
    )
}
