package app.firstsession

import androidx.core.util.Consumer

class DayCompletedConsumer() : Consumer<Any> {

    /**
     * Any item that is not a FirstSessionDayCompletedViewModel throws ClassCastException.
     */
    override fun accept(item: Any) {
        // The view model is only type-checked; nothing else happens here
        item as FirstSessionDayCompletedViewModel
    }
}
