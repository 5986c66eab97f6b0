/*
 * Loads trick courses from bundled JSON and keeps them in memory as a list of TrickItem groups,
 * each pairing an optional heading with lessons built by getLessons. setEnabledState picks the
 * asset folder from the language string, then either returns the cached list or clears and
 * rebuilds it. Non-English languages give at most one untitled group, while English gives up to
 * three groups headed by difficulty. Every branch returns a success Resource, so a file for which
 * loadResource returns null only leaves its group out.
 */
package app.repository2

import com.weldalio.android.R
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TrickItem
import com.google.gson.reflect.TypeToken
import app.converter.CourseContentConverter
import app.resources2.JsonResourceLoader
import app.repository.SuspendToggler
import app.analytics.ResourceProvider
import app.resource.Resource
import app.resource.ResourceErrorHandler

class TricksRepositoryImpl(private val resourceManager: ResourceProvider, private val database: WeldaLioDatabase) :
    JsonResourceLoader(), SuspendToggler {

    private val trickResultMapper = ResourceErrorHandler(resourceManager)
    val tricksPath = "/tricks/tricks.json"
    val easyTricksPath = "/tricks/tricks_easy.json"
    val intermediateTricksPath = "/tricks/tricks_intermediate.json"
    val advancedTricksPath = "/tricks/tricks_advanced.json"
    /**
     * Cache shared across calls; emptied and refilled only by setEnabledState.
     */
    private val tricks = ArrayList<TrickItem>()

    override suspend fun setEnabledState(isNeedLoad: Boolean): Resource<List<TrickItem>> {
        val basePath = "courses"
        // For language "de" this gives "courses-de", so the single tricks file is read from
        // "courses-de/tricks/tricks.json"; English stays on "courses".
        val path = if (resourceManager.getString(R.string.language) != "en")
            "$basePath-${resourceManager.getString(R.string.language)}"
        else
            basePath

        // Rebuilds when nothing is cached yet or the caller forces it with isNeedLoad; an empty
        // previous load is retried on every call.
        return if (tricks.isEmpty() || isNeedLoad) {
            tricks.clear()
            if (resourceManager.getString(R.string.language) != "en") {
                // Non-English content comes from one file, added as a group with a null heading.
                val json = loadResource<Course>("$path$tricksPath", object : TypeToken<Course>() {}.type)
                if(json != null) {
                    json as Course
                    val paths = getLessons(json)
                    tricks.add(TrickItem(null, paths))
                }
                trickResultMapper.success(tricks)
            }
            else {
                // English content is split into three files, added in easy, intermediate, advanced
                // order, each missing one skipped without affecting the others.
                val easy = loadResource<Course>("$path$easyTricksPath", object : TypeToken<Course>() {}.type)
                val intermediate = loadResource<Course>("$path$intermediateTricksPath", object : TypeToken<Course>() {}.type)
                val advanced = loadResource<Course>("$path$advancedTricksPath", object : TypeToken<Course>() {}.type)
                if(easy != null) {
                    easy as Course
                    val paths = getLessons(easy)
                    tricks.add(TrickItem(resourceManager.getString(R.string.easy_tricks), paths))
                }
                if(intermediate != null) {
                    intermediate as Course
                    val paths = getLessons(intermediate)
                    tricks.add(TrickItem(resourceManager.getString(R.string.intermediate_tricks), paths))
                }
                if(advanced != null) {
                    advanced as Course
                    val paths = getLessons(advanced)
                    tricks.add(TrickItem(resourceManager.getString(R.string.advanced_tricks), paths))
                }
                trickResultMapper.success(tricks)
            }
        } else {
            // Nothing is reread here, so changes to stored progress only show after a forced
            // reload.
            trickResultMapper.success(tricks)
        }
    }

    private suspend fun getLessons(course: Course): MutableList<LessonItem> {
        // Lessons take their status from the stored progress, as CourseContentConverter reads it
        return CourseContentConverter(course, resourceManager, database.lessonDao()).convertCourse().lessons.toMutableList()
    }
}
