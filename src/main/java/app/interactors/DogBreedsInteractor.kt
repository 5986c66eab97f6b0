package app.interactors

import app.repository.FlowUserProvider

class DogBreedsInteractor(private val dogBreedsRepository: FlowUserProvider) {

    /**
     * Returns the result of loadDogBreeds directly, with nothing filtered here.
     */
    suspend fun fetchDogBreeds() = dogBreedsRepository.loadDogBreeds()
}
