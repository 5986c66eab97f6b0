/*
 * Passes a completed Task's result to the callback on success, otherwise null, and drops any
 * failure cause.
 */
package app.bridge

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompleteListener(
    private val callback: (String?) -> Unit
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        callback(if (task.isSuccessful) task.result else null)
    }
}
