package com.weldalio.android.data.converter

import app.analytics.PurchaseStore
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.data.dao.ChallengeItemDao
import app.data.dao.ItemDao
import app.resources2.JsonResourceLoader
import com.google.gson.reflect.TypeToken
import com.weldalio.android.R
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.AboutChallengeDescriptionItem
import com.weldalio.android.models.domain.ArticlesDescriptionItem
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.ChallengeDataContainer
import com.weldalio.android.models.domain.ChallengeDescriptionItem
import com.weldalio.android.models.domain.ChallengeItemType
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.FooterButtonsDescriptionItem
import com.weldalio.android.models.domain.HeaderChallengeDescriptionItem
import com.weldalio.android.models.domain.mapToChallengeLevelStatus
import entities.ChallengeLevelEntity

/**
 * Loads the paid programs from the bundled content: one file a program,
 * courses[-<language>]/paidChallenges/<ChallengeType name>.json, a course whose lessons are the
 * program's days, articles and lessons. A program without a file is not offered.
 */
class ChallengeLevelHelper(
    private val notificationResolver: PurchaseStore,
    private val preferenceManager: UserPreferences,
    private val resourceManager: ResourceProvider,
    private val challengeItemDao: ChallengeItemDao,
    private val challengeLevelDao: ItemDao
) : JsonResourceLoader() {

    private val itemConverter = ChallengeItemConverter(resourceManager, challengeItemDao)

    private fun folder(): String {
        val language = resourceManager.getString(R.string.language)
        return if (language != "en") "courses-$language" else "courses"
    }

    private fun loadCourse(type: ChallengeType): Course? =
        loadResource("${folder()}/paidChallenges/${type.name}.json", object : TypeToken<Course>() {}.type)
            ?: loadResource("courses/paidChallenges/${type.name}.json", object : TypeToken<Course>() {}.type)

    /** Stores a not-started row for each program that has none yet. */
    suspend fun buildProgramContainers() {
        for (level in loadAllLevels()) {
            if (challengeLevelDao.findById(level.challengeId) == null) {
                challengeLevelDao.insert(
                    ChallengeLevelEntity(level.challengeId, ChallengeLevelStatus.NOT_STARTED.value, 0)
                )
            }
        }
    }

    /** The program of [type]; throws when the app ships none. */
    suspend fun getChallengeLevelByType(type: ChallengeType): ChallengeLevel {
        val course = loadCourse(type) ?: throw IllegalArgumentException("No program for $type")
        return convert(type, course)
    }

    suspend fun loadAllLevels(): List<ChallengeLevel> =
        ChallengeType.values().mapNotNull { type -> loadCourse(type)?.let { convert(type, it) } }

    private suspend fun convert(type: ChallengeType, course: Course): ChallengeLevel {
        // The level's row is stored with its first load, so that starting and finishing it (the DAO's
        // updates) are kept.
        if (challengeLevelDao.findById(course.id) == null) {
            challengeLevelDao.insert(ChallengeLevelEntity(course.id, ChallengeLevelStatus.NOT_STARTED.value, 0))
        }
        val title = itemConverter.resolveString(course.courseName)
        val description = itemConverter.resolveString(course.courseDescription)
        val items = itemConverter.convert(course.id, course.lessons)
        val descriptionItems = arrayListOf<ChallengeDescriptionItem>(
            HeaderChallengeDescriptionItem(course.coursePicture, course.lessons.size, title, "#FFFFFF"),
            AboutChallengeDescriptionItem(itemConverter.resolveString(course.courseLongDescription)),
            FooterButtonsDescriptionItem(primaryButtonVisible = true, secondaryButtonVisible = false)
        )
        // The program's articles, as the description's article cards (the adapter's ARTICLES row) open them.
        val articles = items.filter { it.type == ChallengeLessonItemType.ARTICLE }
        if (articles.isNotEmpty()) descriptionItems.add(2, ArticlesDescriptionItem(ArrayList(articles)))
        return ChallengeLevel(
            challengeId = course.id,
            title = title,
            challengeType = type,
            description = description,
            imagePath = course.coursePicture,
            // The days: the articles show on the description only, not as days of the catalogue.
            items = items.filterTo(arrayListOf()) { it.type != ChallengeLessonItemType.ARTICLE },
            descriptionItems = descriptionItems,
            challengeLevelStatus = mapToChallengeLevelStatus(challengeLevelDao.findById(course.id))
        )
    }

    /**
     * The programs screen's rows: its description, the started programs under "My programs", the
     * others under "All programs", then the behaviour coaching card.
     */
    suspend fun loadProgramSections(): List<ChallengeDataContainer> {
        val (started, notStarted) = loadAllLevels()
            .partition { it.challengeLevelStatus != ChallengeLevelStatus.NOT_STARTED }
        val sections = arrayListOf(
            ChallengeDataContainer(ChallengeItemType.PROGRAM_DESCRIPTION, resourceManager.getString(R.string.programs_description))
        )
        if (started.isNotEmpty()) {
            sections += ChallengeDataContainer(ChallengeItemType.MY_PROGRAMS_TITLE, resourceManager.getString(R.string.programs_my_programs))
            sections += ChallengeDataContainer(ChallengeItemType.ACTIVATED_PROGRAMS, challengeLevels = started)
        }
        if (notStarted.isNotEmpty()) {
            sections += ChallengeDataContainer(ChallengeItemType.ALL_PROGRAMS_TITLE, resourceManager.getString(R.string.programs_all_programs))
            sections += ChallengeDataContainer(ChallengeItemType.NOT_ACTIVATED_PROGRAMS, challengeLevels = notStarted)
        }
        sections += ChallengeDataContainer(ChallengeItemType.BEHAVIOUR_COACHING)
        return sections
    }
}
