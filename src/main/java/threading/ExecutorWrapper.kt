package threading

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** One of the named workers of [TaskThreadExecutors]: runs its tasks on the executor it wraps. */
class ExecutorWrapper(val executorService: ExecutorService) : Executor {
    override fun execute(command: Runnable) {
        executorService.execute(command)
    }
}
