package app.interactors

import app.repository.FilteredFlowSource

class KnowledgeUseCase(
    private val knowledgeRepository: FilteredFlowSource
) {
    /**
     * Passes the puppy flag as the filter to loadProblems.
     */
    suspend fun loadKnowledge(puppy: Boolean) = knowledgeRepository.loadProblems(puppy)
}
