/*
 * Goes back by calling reset on the Sequencer it was given.
 */
package app.interactors

import app.navigation.Sequencer

class NavigationBackInteractor(
    private val navigator: Sequencer
) {

    fun goBack() {
        navigator.reset()
    }
}
