/*
 * Builds the skills course list from bundled JSON: an index file names the courses, each course is
 * then read from its own file, and SkillsItemConverter turns them into containers for the given
 * day using the course and lesson DAOs. The converted list is cached in memory and returned
 * wrapped as a success resource.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.converter.SkillsItemConverter
import app.repository.StatusUpdater
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.CourseList
import com.weldalio.android.models.domain.CourseDataContainer
import com.google.gson.reflect.TypeToken

class SkillsRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val weldaLioDatabase: WeldaLioDatabase
) : JsonResourceLoader(), StatusUpdater {
    private val resultWrapper = ResourceErrorHandler(resourceManager)
    private val coursesPath = "courses/skills"

    /**
     * An empty list means "not loaded", so a conversion that yields no courses triggers a reload
     * on every call.
     */
    private var courses = listOf<CourseDataContainer>()

    override suspend fun getSkills(currentDay: Int, forceUpdate: Boolean): Resource<List<CourseDataContainer>> {
        // Skills are read from the bundled JSON only once unless a reload is forced
        if (courses.isEmpty() || forceUpdate) {
            // A missing or unparsable file throws here and is not caught in this method.
            val list =
                loadResource<CourseList>(
                    "$coursesPath/skills.json", object : TypeToken<CourseList>() {}.type
                )!!

            val skills = arrayListOf<Course>()
            list.courses.forEach {
                // Each index entry names a file stem, e.g. entry x loads courses/skills/x.json.
                val skill = loadResource<Course>("$coursesPath/$it.json", object : TypeToken<Course>() {}.type)!!
                skills.add(skill)
            }

            courses = SkillsItemConverter(
                skills,
                resourceManager,
                weldaLioDatabase.courseDao(),
                weldaLioDatabase.lessonDao()
            ).convertCourses(currentDay)

        }

        // When the cache is reused, currentDay has no effect on the returned list.
        return resultWrapper.success(courses)
    }
}
