/*
 * Reads the games course from a language-specific JSON asset and converts it with
 * CourseContentConverter, which is also given the database's lesson DAO. The resulting lessons are
 * cached in memory, reused on later calls, and always returned wrapped as a success.
 */
package app.repository2

import com.weldalio.android.R
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import app.analytics.ResourceProvider
import com.google.gson.reflect.TypeToken
import app.converter.CourseContentConverter
import app.resource.ResourceErrorHandler
import app.resource.Resource
import app.resources2.JsonResourceLoader
import app.repository.NotificationSettingsStore

class GamesRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val weldaLioDatabase: WeldaLioDatabase
) : JsonResourceLoader(), NotificationSettingsStore {

    private val responseHandler = ResourceErrorHandler(resourceManager)

    private val gamesPath = "/games/games.json"
    private var games: List<LessonItem> = emptyList()

    override suspend fun getGames(initialize: Boolean): Resource<List<LessonItem>> {
        // For language "de" the file read is "courses-de/games/games.json"; "en" uses the plain
        // "courses" folder.
        val courseDir = if (resourceManager.getString(R.string.language) != "en") {
            "courses-${resourceManager.getString(R.string.language)}"
        } else {
            "courses"
        }
        // An empty cache triggers a reload, including one left empty by an earlier load, and
        // initialize forces one.
        if (games.isEmpty() || initialize) {

            // A null result from loadResource skips the update, so the previous games list is
            // returned unchanged.
            loadResource<Course?>(
                actualFileName = "$courseDir$gamesPath",
                typeOfT = object : TypeToken<Course>() {}.type
            )?.let { course ->
                val courseItem = CourseContentConverter(
                    course = course,
                    resourceManager = resourceManager,
                    lessonDao = weldaLioDatabase.lessonDao()
                ).convertCourse()
                games = courseItem.lessons
            }
        }

        return responseHandler.success(games)
    }
}
