package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.CourseDataContainer

interface StatusUpdater {
    suspend fun getSkills(currentDay: Int, forceUpdate: Boolean): Resource<List<CourseDataContainer>>
}
