package app.repository

import com.weldalio.android.models.domain.LessonItem

interface SuspendRefresher {
    suspend fun refresh(): Response<List<LessonItem>>
}
