package com.weldalio.android.data.converter

import app.analytics.ResourceProvider
import app.data.dao.ChallengeItemDao
import app.resources2.JsonResourceLoader
import com.weldalio.android.models.data.Content
import com.weldalio.android.models.data.ContentStepContainer
import com.weldalio.android.models.data.Lesson
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.models.domain.buttonTypeFromCode
import com.weldalio.android.models.domain.contentTypeFromCode
import com.weldalio.android.models.domain.imageTypeFromCode
import com.weldalio.android.models.domain.textTypeFromCode
import java.lang.reflect.Type

/**
 * Turns the lessons of a paid program into its days, articles and lessons. Each item's content is
 * courses/<contentId>.json and its steps courses/<stepsContentId>.json; its status is the stored
 * one, else the first item is open and the others locked.
 */
class ChallengeItemConverter(
    private val resourceManager: ResourceProvider,
    private val challengeItemDao: ChallengeItemDao
) : JsonResourceLoader() {

    suspend fun convert(levelId: Int, lessons: List<Lesson>): ArrayList<ChallengeItem> {
        val items = arrayListOf<ChallengeItem>()
        lessons.forEachIndexed { index, lesson ->
            val type = when (lesson.lessonType) {
                1 -> ChallengeLessonItemType.ARTICLE
                2 -> ChallengeLessonItemType.LESSON
                else -> ChallengeLessonItemType.DAY
            }
            // Each kind reads its files through its own type token.
            val (contentType, stepsType) = when (type) {
                ChallengeLessonItemType.DAY -> ChallengeItemConverterConvertContentType1().type to
                    ChallengeItemConverterConvertContentStepsType1().type
                ChallengeLessonItemType.ARTICLE -> ChallengeItemConverterConvertContentType2().type to
                    ChallengeItemConverterConvertContentStepsType2().type
                ChallengeLessonItemType.LESSON -> ChallengeItemConverterConvertContentType3().type to
                    ChallengeItemConverterConvertContentStepsType3().type
            }
            val stored = challengeItemDao.findItem(levelId, index)?.status
            val status = ChallengeItemStatus.values().firstOrNull { it.value == stored }
                ?: if (index == 0) ChallengeItemStatus.UNLOCK else ChallengeItemStatus.LOCK
            items.add(
                ChallengeItem(
                    levelId = levelId,
                    // The day is the item's stored id, as the unlock scheduler and the day's and
                    // steps' completion write it (from 0; a day 0 counts as no program day).
                    day = index,
                    type = type,
                    challengeTitle = resolveString(lesson.caption),
                    previewImage = lesson.previewImage,
                    contents = convertContent(lesson.contentId, contentType),
                    status = status,
                    challengeContentId = lesson.contentId,
                    analytic = lesson.analytic,
                    optionalData = lesson.optionalData,
                    contentSteps = convertSteps(lesson.stepsContentId, stepsType)
                )
            )
        }
        return items
    }

    private fun convertContent(contentId: String, type: Type): List<ContentItem> {
        val content = loadResource<Content>("courses/$contentId.json", type) ?: return emptyList()
        return convertItems(content.contentList.orEmpty())
    }

    private fun convertSteps(stepsContentId: String?, type: Type): ArrayList<ContentStepItem> {
        stepsContentId ?: return arrayListOf()
        val container = loadResource<ContentStepContainer>("courses/$stepsContentId.json", type)
            ?: return arrayListOf()
        return ArrayList(container.steps.map { ContentStepItem(container.id, convertItems(it.contentList.orEmpty())) })
    }

    /** Text, video, image and button items; other kinds are left out. */
    private fun convertItems(items: List<com.weldalio.android.models.data.ContentItem>): List<ContentItem> =
        items.mapNotNull { item ->
            when (val type = contentTypeFromCode(item.contentType)) {
                ContentType.TEXT -> TextContentItem(
                    item.id, type, resolveString(item.text!!), textTypeFromCode(item.textType!!), null
                )
                ContentType.VIDEO -> VideoContentItem(
                    item.id, type, item.videoUrl!!, item.previewImage!!, item.caching!!, item.isFree!!,
                    0L, VideoState.NO_PLAY
                )
                ContentType.IMAGE -> ImageContentItem(
                    item.id, type, item.folder!!, item.imageName!!, imageTypeFromCode(item.imageType!!)
                )
                ContentType.BUTTON -> ButtonContentItem(
                    item.id, type, resolveString(item.title!!), buttonTypeFromCode(item.buttonType!!)
                )
                else -> null
            }
        }

    /** A name with no string resource gives an empty text. */
    fun resolveString(name: String): String {
        val id = resourceManager.getIdentifier2(name, "string")
        return if (id != 0) resourceManager.getString(id) else ""
    }
}
