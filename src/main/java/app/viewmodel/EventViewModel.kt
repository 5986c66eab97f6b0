/*
 * Maps the screen's three buttons to one-shot events: back posts finishEvent, join posts
 * Event.Dismiss and write-to-us posts Event.Retry on events.
 */
package app.viewmodel

import app.base.BaseViewModel
import app.base.SingleLiveEvent

class EventViewModel : BaseViewModel() {

    val events = SingleLiveEvent<Event>()

    val finishEvent = SingleLiveEvent<Unit>()

    fun onBackClicked() {
        finishEvent.value = Unit
    }

    fun onJoinClicked() {
        events.value = Event.Dismiss
    }

    fun onWriteToUsClicked() {
        events.value = Event.Retry
    }

    sealed class Event {
        object Dismiss : Event()

        object Retry : Event()
    }
}
