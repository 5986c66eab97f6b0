/*
 * Passes dog behavior loading to the repository, with an optional forced refresh, and returns the
 * repository's Resource list as is.
 */
package app.interactors

import app.repository.DogBehaviorRepository
import app.resource.Resource
import com.weldalio.android.models.domain.DogBehaviorItem

class DogBehaviorInteractor(
    val dogBehaviorRepository: DogBehaviorRepository
) {
    /**
     * forceRefresh defaults to false.
     */
    suspend fun fetchDogBehavior(forceRefresh: Boolean = false): Resource<List<DogBehaviorItem>> =
        dogBehaviorRepository.loadDogBehavior(forceRefresh)
}
