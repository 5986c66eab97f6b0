/*
 * Queues start and stop requests for a work record on the task executor as runnables over the
 * shared processor, instead of calling the processor directly.
 */
package app.work.runtime

import androidx.work.WorkerParameters
import app.work.executor.WorkTaskExecutor
import app.work.utils.StopWorkRunnable

internal class ProcessorWorkStarter(
    private val processor: WorkProcessor,
    private val workTaskExecutor: WorkTaskExecutor,
) : WorkStarter {

    override fun launch(workSpecId: WorkRecord, runtimeExtras: WorkerParameters.RuntimeExtras?) {
        workTaskExecutor.execute(StartWorkRunnable(processor, workSpecId, runtimeExtras))
    }

    /**
     * The stop reason is passed through to StopWorkRunnable unchanged.
     */
    fun stopWork(workSpecId: WorkRecord, reason: Int) {
        workTaskExecutor.execute(StopWorkRunnable(processor, workSpecId, false, reason))
    }
}
