/*
 * Builds the skills list in three steps. It reads an index file, skills.json, that names each
 * course, then loads each named course file from the same folder, then hands all of them to
 * SkillsContainerLoader for the given day. The result is cached and reused until it is empty or
 * forceLoad is set.
 */
package com.weldalio.android.data.repositories

import app.repository.StatusUpdater
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.CourseList
import com.weldalio.android.models.domain.CourseDataContainer
import com.google.gson.reflect.TypeToken
import app.resource.Resource
import app.resource.ResourceErrorHandler
import app.resources2.JsonResourceLoader
import app.analytics.ResourceProvider
import app.converter.SkillsContainerLoader

class SkillsRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : JsonResourceLoader(), StatusUpdater {

    private val resultFactory = ResourceErrorHandler(resourceManager)

    private val skillsPath = "courses/skills"
    private var skills = listOf<CourseDataContainer>()

    override suspend fun getSkills(
        currentDay: Int,
        forceLoad: Boolean
    ): Resource<List<CourseDataContainer>> {

        // currentDay only matters when a load happens, so a cached list built for an earlier day
        // is returned unchanged unless forceLoad is true.
        if (skills.isEmpty() || forceLoad) {

            val fileName = "skills.json"
            val path = skillsPath
            // Each entry in courses becomes a file name, so an entry "basics" loads
            // "courses/skills/basics.json". The casts are non-nullable, so a null load throws
            // instead of keeping the old cache.
            val skillsList = (loadResource<CourseList>(
                actualFileName = "$path/$fileName",
                typeOfT = object : TypeToken<CourseList>() {}.type
            ) as CourseList).courses.map {

                (loadResource<Course>(
                    actualFileName = path + "/" + it + ".json",
                    typeOfT = object : TypeToken<Course>() {}.type
                ) as Course)
            }

            skills = SkillsContainerLoader(
                skillsList,
                resourceManager,
                database.lessonDao(),
                database.courseDao()
            ).load(currentDay)
        }

        return resultFactory.success(skills)
    }
}
