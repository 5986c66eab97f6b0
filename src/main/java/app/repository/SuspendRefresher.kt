package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.LessonItem

interface SuspendRefresher {
    suspend fun refresh(): Resource<List<LessonItem>>
}
