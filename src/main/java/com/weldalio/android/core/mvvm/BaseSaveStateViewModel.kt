/*
 * Gives subclasses a coroutine scope on the main dispatcher under one parent job, plus single-shot
 * string and boolean events. Clearing the view model cancels that job and every coroutine started
 * in the scope.
 */
package com.weldalio.android.core.mvvm

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.base.SingleLiveEvent

abstract class BaseSaveStateViewModel(handle: SavedStateHandle) : ViewModel(), LifecycleObserver {

    private val parentJob = Job()
    /**
     * A subclass that reassigns scope puts the new scope outside parentJob, so clearing no longer
     * cancels it.
     */
    protected var scope = CoroutineScope(Dispatchers.Main + parentJob)

    val stringLiveEvent = SingleLiveEvent<String>()
    val booleanLiveEvent = SingleLiveEvent<Boolean>()

    final override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
