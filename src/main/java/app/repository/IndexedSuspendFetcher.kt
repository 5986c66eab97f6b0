package app.repository

import com.weldalio.android.models.domain.CourseItem

/** Loads a course by its id: 44 is the clicker course, any other id the whistle course. */
interface IndexedSuspendFetcher {
    suspend fun fetchAt(id: Int): CourseItem
}
