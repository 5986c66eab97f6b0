package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.LessonItem

/** The games repository, under the name its holder and the DI graph use. */
interface NotificationSettingsStore {
    suspend fun getGames(initialize: Boolean): Resource<List<LessonItem>>
}
