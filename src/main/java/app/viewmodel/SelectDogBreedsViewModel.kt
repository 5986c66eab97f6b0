package app.viewmodel

import app.base.BaseViewModel
import app.interactors.DogBreedsInteractor
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.data.DogBreed

class SelectDogBreedsViewModel constructor(
    val interactor: DogBreedsInteractor
) : BaseViewModel() {
    val breedsLiveData = MutableLiveData<List<DogBreed>>()
    var breeds: List<DogBreed> = emptyList()

    // Popular breeds first, then a separator entry with id -1, then all breeds.
    fun buildBreedList(): ArrayList<DogBreed> {
        val list = arrayListOf<DogBreed>()
        val popularDogs = arrayListOf<DogBreed>()
        this@SelectDogBreedsViewModel.breeds.forEach { breed ->
            when (breed.id) {
                // Popular breeds keep the sorted order of breeds, not the order of this id list.
                472, 188, 255, 16, 175, 181, 386, 66, 114, 451, 333, 42, 383, 137, 331, 460, 456, 467 -> popularDogs.add(
                    breed
                )
                else -> {}
            }
        }
        list.apply {
            addAll(popularDogs)
            add(DogBreed(-1))
            // The full list is appended unfiltered, so popular breeds appear twice: 10 breeds with
            // 2 popular give 13 entries.
            addAll(this@SelectDogBreedsViewModel.breeds)
        }
        return list
    }

    /** Loads the breeds in the view model's scope; the list then shows them. */
    fun loadBreeds() = doWork { LoadDogBreedsCoroutine() }

    /**
     * Shows the breeds whose name contains the query (any case), then an entry (id -2) that adds
     * the query as a new breed unless a breed has that very name. An empty query shows the whole
     * list again.
     */
    fun search(query: String) {
        if (query.isEmpty()) {
            breedsLiveData.value = buildBreedList()
            return
        }
        val found = ArrayList(breeds.filter { it.breed.contains(query, ignoreCase = true) })
        if (found.none { it.breed.equals(query, ignoreCase = true) }) found.add(DogBreed(-2, query, false))
        breedsLiveData.value = found
    }
}
