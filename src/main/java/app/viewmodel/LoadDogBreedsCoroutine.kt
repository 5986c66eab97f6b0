/*
 * Fetches the breeds, sorts them by breed name into breeds, then publishes buildBreedList; a
 * missing result data throws.
 */
package app.viewmodel

import com.weldalio.android.models.data.DogBreed

suspend fun SelectDogBreedsViewModel.LoadDogBreedsCoroutine() {
    breeds = interactor.fetchDogBreeds()
        .data!!
        .sortedWith(DogBreedComparator())
    breedsLiveData.value = buildBreedList()
}

private class DogBreedComparator : Comparator<DogBreed> {
    override fun compare(o1: DogBreed, o2: DogBreed): Int = compareValues(o1.breed, o2.breed)
}
