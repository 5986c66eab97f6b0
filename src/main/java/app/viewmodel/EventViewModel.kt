package app.viewmodel

import app.base.BaseViewModel
import app.base.SingleLiveEvent

class EventViewModel : BaseViewModel() {

    val events = SingleLiveEvent<Event>()

    val finishEvent = SingleLiveEvent<Unit>()

    /**
     * Sealed, so a when over Event is exhaustive with just Dismiss and Retry.
     */
    sealed class Event {
        object Dismiss : Event()

        object Retry : Event()
    }
}
