package app.interactors

import app.repository.StateFlowProvider

/**
 * Holds the dog-trainer FAQ repository and hands its articles on to the FAQ screen's view model.
 */
class AskTrainerFaqStore(
    private val askTrainerFaqRepository: StateFlowProvider
) {
    fun loadDogTrainerFaq() = askTrainerFaqRepository.loadDogTrainerFaqArticle()
}
