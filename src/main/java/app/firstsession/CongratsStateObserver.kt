package app.firstsession

import androidx.core.util.Consumer

/**
 * accept ignores every value, so subscribing this has no side effect.
 */
class CongratsStateObserver : Consumer<FirstSessionCongratsViewModel> {

    override fun accept(t: FirstSessionCongratsViewModel) {
        // Emitted view models need no further handling here.
    }
}
