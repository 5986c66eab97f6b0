package app.repository

import com.weldalio.android.models.domain.CourseItem

interface IndexedSuspendFetcher {
    suspend fun fetchAt(id: Int): CourseItem
}
