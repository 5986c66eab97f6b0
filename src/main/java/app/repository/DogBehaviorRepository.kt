package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem

interface DogBehaviorRepository {
    suspend fun loadDogBehavior(forceUpdate: Boolean): Resource<List<DogBehaviorItem>>
    suspend fun saveBehaviorElement(element: DogBehaviorElementItem): Resource<Unit>
}
