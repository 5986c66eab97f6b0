package app.bridge

import app.ui.dogbehaviour.ItemSelectionHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompleteListener(
    private val callback: ItemSelectionHandler
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // Failed or cancelled tasks report null, so task.result is never read for them.
        callback(if (task.isSuccessful) task.result else null)
    }
}
