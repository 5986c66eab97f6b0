package app.repository

import app.resource.Resource
import com.weldalio.android.models.data.DogBreed

interface FlowUserProvider {
    fun loadDogBreeds(): Resource<List<DogBreed>>
}
