package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.CourseDataContainer

/** The skills repository, under the name its use case and the DI graph use. */
interface StatusUpdater {
    suspend fun getSkills(currentDay: Int, forceUpdate: Boolean): Resource<List<CourseDataContainer>>
}
