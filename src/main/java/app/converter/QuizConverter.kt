package app.converter

import app.analytics.ResourceProvider
import app.data.dao.FirstSessionLessonDao
import app.resources2.JsonResourceLoader

class QuizConverter(
    private val quizDao: FirstSessionLessonDao,
    private val resourceManager: ResourceProvider
) : JsonResourceLoader() {

    /**
     * Returns an empty string, not the key, when no string resource matches.
     */
    fun String.resolveString(): String {
        val id = resourceManager.getIdentifier2(this, "string")
        return if (id != 0) resourceManager.getString(id) else ""
    }
}
