package app.interactors

import app.repository.DogBehaviorRepository

class DogBehaviorInteractor(
    private val dogBehaviorRepository: DogBehaviorRepository
) {
    /**
     * forceRefresh defaults to false, and the load result is not returned.
     */
    suspend fun fetchDogBehavior(forceRefresh: Boolean = false) {
        dogBehaviorRepository.loadDogBehavior(forceRefresh)
    }
}
