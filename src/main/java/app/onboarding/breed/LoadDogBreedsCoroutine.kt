/*
 * Fetches breeds, sorts them by name into dogBreedsAllList, then rebuilds dogBreedFiltered.
 * buildBreedList reads the stored full list, so the two updates must run in this order.
 */
package app.onboarding.breed

import kotlinx.coroutines.flow.update

class LoadDogBreedsCoroutine(private val viewModel: OnboardingNSeventhViewModel) {
    suspend operator fun invoke() {
        val breeds = viewModel.dogBreedsInteractor.fetchDogBreeds()
        val temp = breeds.data!!.sortedWith(BreedNameComparator())
        viewModel.uiState.update {
            it.copy(dogBreedsAllList = temp)
        }
        viewModel.uiState.update {
            it.copy(dogBreedFiltered = viewModel.buildBreedList())
        }
    }
}
