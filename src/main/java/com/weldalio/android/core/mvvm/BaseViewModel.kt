package com.weldalio.android.core.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.SingleLiveEvent

abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    private val parentJob = Job()
    protected val scope = CoroutineScope(Dispatchers.Main + parentJob)

    val stringLiveEvent = SingleLiveEvent<String>()
    val booleanLiveEvent = SingleLiveEvent<Boolean>()

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    /**
     * Empty; the screens' view models that track a screen on resume override it.
     */
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Cancels only running children; parentJob stays active, so scope can still launch afterwards.
     */
    fun cancelChildJobs() {
        parentJob.children.forEach { it.cancel() }
    }

    // Launches in the view model scope and runs the block on a background dispatcher.
    protected fun <P> doWork(block: suspend CoroutineScope.() -> P) {
        // Whatever the block returns is discarded.
        scope.launch {
            withContext(Dispatchers.Default) {
                block.invoke(this)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling parentJob stops all coroutines in scope; anything launched there later starts
        // already cancelled.
        parentJob.cancel()
    }

    // The purchase view model of the Java screens posts its message and state and
    // launches its work under these names.
    val errorMessage: SingleLiveEvent<String> get() = stringLiveEvent
    val stateLiveData: SingleLiveEvent<Boolean> get() = booleanLiveEvent
    protected fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = doWork(block)

    // The special-offer view model of the Java screens launches its work, loads its
    // paywalls and posts its progress under these names; its screens and the purchase screens
    // observe the error and the progress through this type.
    @JvmField
    val errorEvent = SingleLiveEvent<Unit>()
    @JvmField
    val loadingEvent = SingleLiveEvent<Boolean>()
    protected fun launch(block: suspend CoroutineScope.() -> Unit) = doWork(block)
    open fun loadPaywalls() {}
    /** A job's failure, for the screen to end its waiting state. */
    val error = SingleLiveEvent<Throwable>()

    /**
     * doWork for the screens that start a job from outside: the block runs off the main thread, and
     * a failure goes to error.
     */
    fun launchJob(block: suspend CoroutineScope.() -> Unit) = doWork {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.postValue(e)
        }
    }

    // The name that the second-day day-completed view model starts its job by.
    fun launchWithHandler(block: suspend CoroutineScope.() -> Unit) = launchJob(block)
}
