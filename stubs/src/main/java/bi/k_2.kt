// Play services' Tasks under the short name that RemoteConfigImpl calls it by (its internal name);
// hands on to the served com.google.android.gms.tasks.Tasks.
package bi

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object k_2 {
    /** Tasks.call: runs the callable on the executor. */
    @JvmStatic
    fun <T> c(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)

    /** Tasks.forResult: a task already completed with the result. */
    @JvmStatic
    fun <T> e(result: T): Task<T> = Tasks.forResult(result)
}
