package app.interactors

import app.repository.StateFlowProvider

/**
 * Holds a StateFlowProvider and declares no members.
 */
class AskTrainerFaqStore(
    private val askTrainerFaqRepository: StateFlowProvider
)
