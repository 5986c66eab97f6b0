package app.interactors

import app.navigation.Sequencer

class NavigatorCloser(
    private val navigator: Sequencer
) {

    /**
     * Forwards to the navigator's close; this class holds no state.
     */
    fun close() = navigator.close()
}
