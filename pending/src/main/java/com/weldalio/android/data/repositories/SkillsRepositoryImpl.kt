package com.weldalio.android.data.repositories

import H4.SkillsRepository
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.CourseList
import com.weldalio.android.models.domain.CourseDataContainer
import com.google.gson.reflect.TypeToken
import q4.DataResult
import q4.ResourceResultFactory
import s4.BaseRepository
import app.analytics.ResourceProvider
import v4.SkillsContainerLoader

class SkillsRepositoryImpl(
    private val resourceManager: ResourceProvider,
    private val database: WeldaLioDatabase
) : BaseRepository(), SkillsRepository {

    private val resultFactory = ResourceResultFactory(resourceManager)

    private val skillsPath = "courses/skills"
    private var skills = listOf<CourseDataContainer>()

    override suspend fun getSkills(
        currentDay: Int,
        forceLoad: Boolean
    ): DataResult<List<CourseDataContainer>> {

        // The cache ignores currentDay. A call with a different day returns the earlier result
        // unless forceLoad is set.
        if (skills.isEmpty() || forceLoad) {

            val fileName = "skills.json"
            val path = skillsPath
            // The non-null casts throw if a read gives null. The cache is only replaced after
            // every file has loaded, so a failure leaves the old skills in place.
            val skillsList = (readJson(
                file = "$path/$fileName",
                type = object : TypeToken<CourseList>() {}.type
            ) as CourseList).courses.map {

                (readJson(
                    file = path + "/" + it + ".json",
                    type = object : TypeToken<Course>() {}.type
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
