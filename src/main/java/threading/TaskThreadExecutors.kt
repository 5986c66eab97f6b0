/*
 * Wraps two executor services into three executors and offers static thread assertions. The
 * background and lightweight executors share the background service, while the blocking executor
 * gets its own. checkCondition takes a condition together with a message that it builds only when
 * the condition fails.
 */
package threading

import android.util.Log
import java.util.concurrent.ExecutorService
import com.google.android.gms.tasks.Tasks

class TaskThreadExecutors(
    backgroundExecutorService: ExecutorService,
    blockingExecutorService: ExecutorService
) {
    val backgroundExecutor = ExecutorWrapper(backgroundExecutorService)
    /**
     * Wraps the same service as backgroundExecutor, so work on either executor competes for the
     * same threads.
     */
    val lightweightExecutor = ExecutorWrapper(backgroundExecutorService)

    init {
        // Creates an already completed task and discards it.
        Tasks.forResult(null)
    }

    val blockingExecutor = ExecutorWrapper(blockingExecutorService)

    companion object ThreadAssertions {
        @JvmStatic
        fun assertBackgroundThread() {
            checkCondition(
                BackgroundThreadCheck(
                    0,
                    ThreadAssertions,
                    ThreadAssertions::class.java,
                    "isBackgroundThread",
                    "isBackgroundThread()Z",
                    0
                ),
                BackgroundThreadMessage.INSTANCE
            )
        }

        // A failed check is only logged, never thrown
        @JvmStatic
        fun checkCondition(condition: Function0<Boolean>, message: Function0<String>) {
            if (!condition.invoke()) {
                val text = message.invoke()
                // Level 3 is Log.DEBUG, so nothing is logged unless debug logging is enabled for
                // this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", text, null)
                }
            }
        }

        @JvmStatic
        fun getCurrentThreadName(): String {
            return Thread.currentThread().name
        }
    }
}
