package app.firstsession

import androidx.core.util.Consumer

/**
 * Leaves the view model unchanged, because PlaytimeViewModel does all its setup in its own init
 * block.
 */
class PlaytimeConsumer : Consumer<PlaytimeViewModel> {

    override fun accept(it: PlaytimeViewModel) {
        // The view model needs no further setup here.
    }
}
