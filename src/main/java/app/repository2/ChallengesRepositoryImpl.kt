/*
 * Serves the challenge lessons, read once from a JSON course file picked by the app language.
 * refresh builds the path, parses it into a Course through the inherited loader and a Gson type
 * token, converts it with the lesson DAO, and keeps the resulting lessons for later calls.
 */
package app.repository2

import com.weldalio.android.R
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.LessonItem
import app.analytics.ResourceProvider
import app.common.PathUtils
import app.converter.CourseContentConverter
import app.repository.SuspendRefresher
import app.resource.ResourceErrorHandler
import app.resource.Resource
import app.resources2.JsonResourceLoader

class ChallengesRepositoryImpl(
    val resourceManager: ResourceProvider,
    val weldaLioDatabase: WeldaLioDatabase
) : JsonResourceLoader(), SuspendRefresher {

    /**
     * Wraps the returned lesson list in a Resource.
     */
    private val lessonMapper = ResourceErrorHandler(resourceManager)

    private val challengesPath = "/challenges/challenges.json"

    // Loaded once; later calls reuse the cached lessons
    private var lessons: List<LessonItem> = emptyList()

    override suspend fun refresh(): Resource<List<LessonItem>> {
            // Non-English locales read from a language-specific courses folder
            val language = if (resourceManager.getString(R.string.language) != "en") {
                "courses-${resourceManager.getString(R.string.language)}"
            } else {
                "courses"
            }

            // An empty list also results from a null parse or a course with no lessons, so those
            // cases load again on the next call.
            if (lessons.isEmpty()) {
                val res = loadResource<Course?>(
                    PathUtils.join(
                        language, challengesPath
                    ), ChallengesGenericType().type
                ) as Course?
                res?.let {
                    lessons = CourseContentConverter(
                        it, resourceManager, weldaLioDatabase.lessonDao()
                    ).convertCourse().lessons
                }
            }
        // Returns success even when nothing was loaded, with an empty list in that case.
        return lessonMapper.success(lessons)
    }

}

/** The challenges file holds one course. */
private class ChallengesGenericType : com.google.gson.reflect.TypeToken<Course>()
