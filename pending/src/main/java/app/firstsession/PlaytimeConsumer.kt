package app.firstsession

import app.functions.Consumer

/**
 * Leaves the view model unchanged, because PlaytimeViewModel does all its setup in its own init
 * block.
 */
class PlaytimeConsumer : Consumer<PlaytimeViewModel> {

    override fun accept(it: PlaytimeViewModel) {
        // The view model needs no further setup here.
    }
}
