package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    val job = Job()
    /**
     * A plain Job: one failed child cancels the scope and all other work.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onCleared() {
        // Stops all work started by doWork once the ViewModel is cleared.
        job.cancel(null)
    }

    val stringEvents = SingleLiveEvent<String>()
    val booleanEvents = SingleLiveEvent<Boolean>()

    /**
     * The block runs in the main scope, where it may set LiveData values and navigate; its
     * suspending calls (Room, Retrofit) leave the main thread themselves. Its result is discarded.
     */
    fun <P> doWork(doOnAsyncBlock: suspend CoroutineScope.() -> P) {
        scope.launch {
            doOnAsyncBlock()
        }
    }
}
