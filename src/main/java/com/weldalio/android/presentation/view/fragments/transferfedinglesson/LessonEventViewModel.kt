/*
 * Holds a one-shot event stream whose single event, Dismiss, tells the observing screen to close.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import app.base.BaseViewModel
import app.base.SingleLiveEvent

internal class LessonEventViewModel : BaseViewModel() {
    val events = SingleLiveEvent<Event>()
    sealed class Event {
        object Dismiss : Event()
    }
}
