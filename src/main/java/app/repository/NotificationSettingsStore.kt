package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.LessonItem

interface NotificationSettingsStore {
    suspend fun getGames(initialize: Boolean): Resource<List<LessonItem>>
}
