/*
 * Backs a breed picker. breedList holds the loaded breeds, and buildBreedList derives the display
 * order from it into a new ArrayList on each call. breedListLiveData is the observable list.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.DogBreed
import interactors.BreedRepository

class SelectDogBreedsViewModel(
    val breedRepository: BreedRepository
) : BaseViewModel() {

    val breedListLiveData = MutableLiveData<List<DogBreed>>()

    var breedList: List<DogBreed> = listOf()

    // Pinned breeds first, then a divider entry (id -1), then the full list.
    fun buildBreedList(): ArrayList<DogBreed> {
        val output = ArrayList<DogBreed>()

        val destinyList = ArrayList<DogBreed>()
        breedList.forEach {
            // The loop walks breedList, so pinned breeds keep its order and also stay in the full
            // list. For example, ids [90, 3, 255] give [90, 255, divider, 90, 3, 255].
            if (it.id == 255
                || it.id == 181
                || it.id == 188
                || it.id == 175
                || it.id == 90
            ) {
                destinyList.add(it)
            }
        }
        // An empty breedList yields only the divider.
        output.addAll(destinyList)
        output.add(DogBreed(-1, "", false))
        output.addAll(breedList)

        return output
    }
}
