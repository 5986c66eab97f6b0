package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.LessonItem

interface SettingsUpdater {
    suspend fun getTestContent(forceReload: Boolean): Resource<List<LessonItem>>
}
