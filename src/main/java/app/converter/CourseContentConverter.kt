package app.converter

import com.weldalio.android.R
import com.weldalio.android.models.data.Content
import com.weldalio.android.models.data.ContentStepContainer
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.NarrativeResponse
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.CourseContentItem
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DifficultyLevelContentItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.ImageHeaderContentItem
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.LessonContentType
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.ThingContentItem
import com.weldalio.android.models.domain.ThingItem
import com.weldalio.android.models.domain.TopicsContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.models.domain.buttonTypeFromCode
import com.weldalio.android.models.domain.contentTypeFromCode
import com.weldalio.android.models.domain.courseTypeFromCode
import com.weldalio.android.models.domain.imageSizeFromCode
import com.weldalio.android.models.domain.imageTypeFromCode
import com.weldalio.android.models.domain.lessonTypeFromCode
import com.weldalio.android.models.domain.parseRecommendedProductType
import com.weldalio.android.models.domain.textTypeFromCode
import com.weldalio.android.models.domain.toCourseLessonStatus
import com.google.gson.reflect.TypeToken
import app.data.dao.LessonDao
import app.data.dao.FirstSessionLessonDao
import entities.LessonEntity
import app.resources2.JsonResourceLoader
import app.analytics.ResourceProvider

/**
 * Turns the JSON content files of a course into domain items. It adds progress read from LessonDao
 * and labels resolved through ResourceProvider. The course may be null only for calls that never
 * reach convertCourse or a FORUM item with a lesson.
 */
class CourseContentConverter(
    val course: Course?,
    val resourceManager: ResourceProvider,
    val lessonDao: LessonDao,
    /** Given for the first session's days, whose progress its own table holds. */
    val firstSessionLessonDao: FirstSessionLessonDao? = null
) : JsonResourceLoader() {

    private suspend fun findLesson(courseId: Int, lessonId: Int): LessonEntity? =
        if (firstSessionLessonDao == null) lessonDao.findLesson(courseId, lessonId)
        else firstSessionLessonDao.findLesson(courseId, lessonId)?.let { LessonEntity(it.courseId, it.lessonId, it.lessonStatus) }

    suspend fun convertCourse(): CourseContainer {
        // This throws when the converter was built without a course. After this line, the compiler
        // treats course as non-null for the rest of the function.
        course!!
        val lessons = ArrayList<LessonItem>()
        val coursePreview = course.coursePreview
        val internalLesson = course.internalLesson
        // When present, the internal lesson is always first in the list. Its caption fills both
        // the number and the caption slots, so it shows no numbered label.
        if (internalLesson != null) {
            val contentItems = convertContent(internalLesson.contentId)
            // Progress is keyed by both course id and lesson id. The result goes through
            // toCourseLessonStatus.
            val courseProgress =
                findLesson(course.id, internalLesson.lessonId)
            lessons.add(
                LessonItem(
                    course.id,
                    internalLesson.lessonId,
                    resolveString(internalLesson.caption),
                    resolveString(internalLesson.caption),
                    internalLesson.isFree,
                    internalLesson.previewImage,
                    LessonType.INTERNAL_LESSON,
                    contentItems,
                    courseProgress.toCourseLessonStatus(),
                    internalLesson.contentId
                )
            )
        }
        // The index counts only course.lessons, so an internal lesson added above does not shift
        // numbering. The first regular lesson is still number 1.
        for ((index, lesson) in course.lessons.withIndex()) {
            val lessonType = lessonTypeFromCode(lesson.lessonType)
            val contentItems = convertContent(lesson.contentId)
            // Proposed steps come from the same file as the content items, read again as Content
            // through its steps list.
            val proposedSteps = convertSteps(lesson.contentId)
            // An explicit code decides the type directly. Any code other than 1, 2 or 3 falls to
            // ARTICLE. Only a null code triggers the inference below.
            val contentType: LessonContentType = when (lesson.lessonContentType) {
                1 -> LessonContentType.EXERCISE
                2 -> LessonContentType.VIDEO
                3 -> LessonContentType.HIDDEN
                null -> {
                    val containsVideo: Boolean = contentItems
                        .any { it is ClosedVideoContentItem || it is VideoContentItem }
                    // FIRST_SESSION_LEARNING is not in this set. Such a lesson becomes EXERCISE
                    // only when its file has proposed steps.
                    val containsSteps = proposedSteps.isNotEmpty() || lessonType in setOf(
                        LessonType.GAME, LessonType.SEARCH_GAME, LessonType.TRICK, LessonType.SKILLS,
                        LessonType.NARRATIVE, LessonType.LESSON_SEARCH, LessonType.LESSON_STEPS,
                        LessonType.FIRST_SESSION_PLAYTIME, LessonType.FIRST_SESSION_TRAINING
                    )
                    // Video is checked before steps, so a lesson that has both a video item and
                    // steps becomes VIDEO, not EXERCISE.
                    when {
                        containsVideo -> LessonContentType.VIDEO
                        containsSteps -> LessonContentType.EXERCISE
                        else -> LessonContentType.ARTICLE
                    }
                }
                else -> LessonContentType.ARTICLE
            }
            val courseId = course.id
            val lessonId = lesson.lessonId
            val helpCourseId = lesson.helpCourseId
            // Numbering follows the lesson's position in the course
            val lessonCount = index + 1
            // Each label is a resource string plus the position. For example, a TRICK at index 2
            // reads as the trick string followed by 3. Types not listed get a leading space and
            // the number only.
            val lessonNumber = when (lessonType) {
                LessonType.GAME, LessonType.SEARCH_GAME -> "${resourceManager.getString(R.string.game_number)} $lessonCount"
                LessonType.TRICK -> "${resourceManager.getString(R.string.trick)} $lessonCount"
                LessonType.SKILLS -> "${resourceManager.getString(R.string.skill)} $lessonCount"
                LessonType.LESSON_SEARCH, LessonType.LESSON_STEPS, LessonType.NARRATIVE, LessonType.UNKNOWN ->
                    "${resourceManager.getString(R.string.lesson_number)} $lessonCount"
                LessonType.FIRST_SESSION_LEARNING -> "${resourceManager.getString(R.string.first_session_learning)} $lessonCount"
                LessonType.FIRST_SESSION_TRAINING -> "${resourceManager.getString(R.string.first_session_training)} $lessonCount"
                LessonType.FIRST_SESSION_PLAYTIME -> "${resourceManager.getString(R.string.first_session_playtime)} $lessonCount"
                else -> " $lessonCount"
            }
            val caption = resolveString(lesson.caption)
            val courseProgress =
                findLesson(courseId, lessonId)
            // A lesson's content steps live in their own file, named by stepsContentId rather than
            // contentId.
            val resolveContentSteps = convertContentSteps(lesson.stepsContentId)
            val lesson2 = LessonItem(
                courseId,
                lessonId,
                lessonNumber,
                caption,
                lesson.isFree,
                lesson.previewImage,
                lessonType,
                contentItems,
                courseProgress.toCourseLessonStatus(),
                lesson.contentId,
                proposedSteps,
                lesson.badge,
                helpCourseId,
                lesson.analytic,
                lesson.internalContentId,
                contentStepItems = resolveContentSteps,
                lessonContentType = contentType,
                // Fallback duration when the lesson does not define one
                lessonDurationMinutes = lesson.lessonDuration ?: when (contentType) {
                    // This when has no else branch, so adding a LessonContentType value will not
                    // compile until a fallback duration is chosen here. For example, a VIDEO
                    // lesson with no duration gets 15.
                    LessonContentType.ARTICLE -> 5
                    LessonContentType.EXERCISE -> 15
                    LessonContentType.HIDDEN -> 5
                    LessonContentType.VIDEO -> 15
                },
                level = contentItems
                    .filterIsInstance<DifficultyLevelContentItem>()
                    .firstOrNull()
                    ?.let { contentItem ->
                        when (contentItem.level) {
                            // Only the first difficulty item in the lesson content is read. A
                            // level outside 1 to 3 leaves difficultyLevel null, and a resolved
                            // label is trimmed.
                            1 -> resourceManager.getString(R.string.easy)
                            2 -> resourceManager.getString(R.string.intermediate)
                            3 -> resourceManager.getString(R.string.advanced)
                            else -> null
                        }?.trim()
                    }
            )
            // Lessons are appended in course order, after any internal lesson.
            lessons.add(lesson2)
        }
        // The completed count comes from the DAO, while the total counts course.lessons only and
        // so excludes the internal lesson. A missing preview becomes an empty string.
        val content = CourseContainer(
            course.id,
            resolveString(course.courseName),
            lessons,
            // Room's blocking read leaves the main thread, where the screens' doWork runs. The first
            // session's days keep their progress in their own table, so they count the statuses read from it.
            if (firstSessionLessonDao != null) lessons.count { it.courseLessonStatus == CourseLessonStatus.COMPLETED }
            else kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { lessonDao.getLessonsByLevel(course.id) }.size,
            course.lessons.size,
            course.coursePicture,
            coursePreview ?: "",
            resolveString(course.courseDescription)
        )
        return content
    }

    /**
     * Reads courses/<filePrefix>.json. A missing resource or content list gives an empty list.
     * Items are kept in file order, and types with no branch are dropped. Each !! makes a missing
     * required field throw, which aborts the whole conversion. Nested lessons are loaded
     * recursively, so their content ids must not lead back to this file.
     */
    suspend fun convertContent(filePrefix: String): List<ContentItem> {
        val contentItemsWrapper = ArrayList<ContentItem>()
        val url = "courses/$filePrefix.json"
        val resource = loadResource(url, object : TypeToken<Content>() {}.type) as Content?
        if (resource?.contentList != null) {
            for (contentItem in resource.contentList) {
                val contentType = contentTypeFromCode(contentItem.contentType)
                when (contentType) {
                    ContentType.TEXT -> contentItemsWrapper.add(
                        TextContentItem(
                            contentItem.id,
                            contentType,
                            resolveString(contentItem.text!!),
                            textTypeFromCode(contentItem.textType!!),
                            null
                        )
                    )
                    // Every video starts at position 0 in the NO_PLAY state, whatever was played
                    // before.
                    ContentType.VIDEO -> contentItemsWrapper.add(
                        VideoContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.videoUrl!!,
                            contentItem.previewImage!!,
                            contentItem.caching!!,
                            contentItem.isFree!!,
                            0L,
                            VideoState.NO_PLAY
                        )
                    )
                    // The inner video and button reuse the outer id and the CLOSED_VIDEO type
                    // rather than their own.
                    ContentType.CLOSED_VIDEO -> contentItemsWrapper.add(
                        ClosedVideoContentItem(
                            contentItem.id,
                            contentType,
                            VideoContentItem(
                                contentItem.id,
                                contentType,
                                contentItem.videoItem!!.videoUrl!!,
                                contentItem.videoItem!!.previewImage!!,
                                contentItem.videoItem!!.caching!!,
                                contentItem.videoItem!!.isFree!!,
                                0L,
                                VideoState.NO_PLAY
                            ),
                            ButtonContentItem(
                                contentItem.id,
                                contentType,
                                resolveString(contentItem.buttonItem!!.title!!),
                                buttonTypeFromCode(contentItem.buttonItem!!.buttonType!!)
                            )
                        )
                    )
                    // Unlike convertContentItems, no image size is passed here.
                    ContentType.IMAGE -> contentItemsWrapper.add(
                        ImageContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.folder!!,
                            contentItem.imageName!!,
                            imageTypeFromCode(contentItem.imageType!!)
                        )
                    )
                    // A plain button (code 3) is read as the radio button is: its title and kind.
                    ContentType.RADIO_BUTTON, ContentType.BUTTON -> contentItemsWrapper.add(
                        ButtonContentItem(
                            contentItem.id,
                            contentType,
                            resolveString(contentItem.title!!),
                            buttonTypeFromCode(contentItem.buttonType!!)
                        )
                    )
                    // A nested plain lesson gets course id 0 and an empty number. It is always
                    // NOT_STARTED, with no DAO lookup.
                    ContentType.LESSON -> {
                        val prevContentItems = convertContent(contentItem.lesson!!.contentId)
                        contentItemsWrapper.add(
                            LessonContentItem(
                                contentItem.id,
                                contentType,
                                LessonItem(
                                    0,
                                    contentItem.lesson!!.lessonId,
                                    "",
                                    resolveString(contentItem.lesson!!.caption),
                                    contentItem.lesson!!.isFree,
                                    contentItem.lesson!!.previewImage,
                                    LessonType.UNKNOWN,
                                    prevContentItems,
                                    CourseLessonStatus.NOT_STARTED,
                                    contentItem.lesson!!.contentId
                                )
                            )
                        )
                    }
                    // helpCourseId must be present for this type, or the !! throws.
                    ContentType.COURSE_LESSON -> {
                        // The lesson belongs to the course given by its help course id
                        val helpCourseId = contentItem.lesson!!.helpCourseId!!
                        // Nested course lessons get the bare lesson label, with no position number
                        // appended.
                        val lessonNumber = resourceManager.getString(R.string.lesson_number)
                        val caption = resolveString(contentItem.lesson!!.caption)
                        val prevContentItems = convertContent(contentItem.lesson!!.contentId)
                        val courseProgress =
                            findLesson(helpCourseId, contentItem.lesson!!.lessonId)
                        contentItemsWrapper.add(
                            LessonContentItem(
                                contentItem.id,
                                contentType,
                                LessonItem(
                                    helpCourseId,
                                    contentItem.lesson!!.lessonId,
                                    lessonNumber,
                                    caption,
                                    contentItem.lesson!!.isFree,
                                    contentItem.lesson!!.previewImage,
                                    LessonType.UNKNOWN,
                                    prevContentItems,
                                    courseProgress.toCourseLessonStatus(),
                                    contentItem.lesson!!.contentId
                                )
                            )
                        )
                    }
                    // The flag and the NOT_STARTED status are fixed for every course item built
                    // here. No progress is read.
                    ContentType.COURSE -> {
                        contentItemsWrapper.add(
                            CourseContentItem(
                                contentItem.id,
                                contentType,
                                CourseItem(
                                    resolveString(contentItem.course!!.courseName),
                                    resolveString(contentItem.course!!.courseDescription),
                                    resolveString(contentItem.course!!.courseFullName),
                                    resolveString(contentItem.course!!.courseLongDescription),
                                    contentItem.course!!.coursePicture,
                                    contentItem.course!!.id,
                                    true,
                                    CourseLessonStatus.NOT_STARTED,
                                    courseTypeFromCode(contentItem.course!!.courseType)
                                )
                            )
                        )
                    }
                    // The lesson is optional. When it is present, the converter's course must be
                    // non-null, and progress is looked up under that course's id.
                    ContentType.FORUM -> {
                        val lessonItem = contentItem.lesson?.let {
                            course!!
                            val prevContentItems = convertContent(it.contentId)
                            val courseProgress = findLesson(course.id, it.lessonId)
                            LessonItem(
                                course.id,
                                it.lessonId,
                                resolveString(it.caption),
                                resolveString(it.caption),
                                it.isFree,
                                it.previewImage,
                                lessonTypeFromCode(it.lessonType),
                                prevContentItems,
                                courseProgress.toCourseLessonStatus(),
                                it.contentId,
                                convertSteps(it.contentId),
                                helpCourseId = it.helpCourseId,
                                analytic = it.analytic,
                                contentStepItems = convertContentSteps(it.stepsContentId)
                            )
                        }
                        // Forum items are shown in English, otherwise only when no forum is set
                        if (resourceManager.getString(R.string.language) == "en" || contentItem.discussionForum == null) {
                            // lessonItem is built before this check. Its file loads and DAO lookup
                            // therefore run even when the item is skipped.
                            contentItemsWrapper.add(
                                ForumLessonContentItem(
                                    contentItem.id,
                                    contentType,
                                    resolveString(contentItem.title!!),
                                    contentItem.discussionForum,
                                    lessonItem
                                )
                            )
                        }
                    }
                    // Each topic becomes a course item with the same fixed flag and NOT_STARTED
                    // status as a single course.
                    ContentType.TOPICS -> {
                        contentItemsWrapper.add(
                            TopicsContentItem(
                                contentItem.id,
                                contentType,
                                contentItem.topics!!.map {
                                    CourseItem(
                                        resolveString(it.courseName),
                                        resolveString(it.courseDescription),
                                        resolveString(it.courseFullName),
                                        resolveString(it.courseLongDescription),
                                        it.coursePicture,
                                        it.id,
                                        true,
                                        CourseLessonStatus.NOT_STARTED,
                                        courseTypeFromCode(it.courseType)
                                    )
                                },
                            )
                        )
                    }
                    // Metadata is parsed only when article text is present, otherwise it stays
                    // null. link and linkType are required.
                    ContentType.ARTICLE -> {
                        contentItemsWrapper.add(
                            LinkContentItem(
                                contentItem.id,
                                contentType,
                                resolveString(contentItem.title!!),
                                contentItem.link!!,
                                contentItem.article?.let { responseText ->
                                    ProblemItemConverter(null, resourceManager).convertProblem(
                                        responseText
                                    )
                                },
                                contentItem.linkType!!
                            )
                        )
                    }
                    // convertCourse reads the first item of this type to build the lesson's
                    // difficulty label.
                    ContentType.DIFFICULTY_LEVEL ->
                        contentItemsWrapper.add(
                            DifficultyLevelContentItem(
                                contentItem.id,
                                contentType,
                                contentItem.difficultyLevel!!
                            )
                        )
                    ContentType.THINGS -> {
                        contentItemsWrapper.add(
                            ThingContentItem(
                                contentItem.id,
                                contentType,
                                contentItem.things!!.map {
                                    // Each thing keeps its name as read. Only its type is parsed.
                                    ThingItem(
                                        it.name,
                                        parseRecommendedProductType(it.type)
                                    )
                                },
                            )
                        )
                    }
                    // HEADER_IMAGE is handled only here. The same type inside a step's content
                    // list is dropped by convertContentItems.
                    ContentType.HEADER_IMAGE -> {
                        contentItemsWrapper.add(ImageHeaderContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.folder!!,
                            contentItem.imageName!!,
                            imageTypeFromCode(contentItem.imageType!!),
                            resolveString(contentItem.text!!)
                        ))
                    }
                    else -> Unit
                }
            }
        }
        return contentItemsWrapper
    }

    /**
     * Maps an already loaded list with the same rules as convertContent. There are differences:
     * images carry a size, FORUM lessons get no content steps, and HEADER_IMAGE falls to the else
     * branch and is dropped.
     */
    suspend fun convertContentItems(contentItems: List<com.weldalio.android.models.data.ContentItem>): List<ContentItem> {
        val contentItemsWrapper = ArrayList<ContentItem>()
        for (contentItem in contentItems) {
            val contentType = contentTypeFromCode(contentItem.contentType)
            when (contentType) {
                ContentType.TEXT -> contentItemsWrapper.add(
                    TextContentItem(
                        contentItem.id,
                        contentType,
                        resolveString(contentItem.text!!),
                        textTypeFromCode(contentItem.textType!!),
                        null
                    )
                )
                ContentType.VIDEO -> contentItemsWrapper.add(
                    VideoContentItem(
                        contentItem.id,
                        contentType,
                        contentItem.videoUrl!!,
                        contentItem.previewImage!!,
                        contentItem.caching!!,
                        contentItem.isFree!!,
                        0L,
                        VideoState.NO_PLAY
                    )
                )
                ContentType.CLOSED_VIDEO -> contentItemsWrapper.add(
                    ClosedVideoContentItem(
                        contentItem.id,
                        contentType,
                        VideoContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.videoItem!!.videoUrl!!,
                            contentItem.videoItem!!.previewImage!!,
                            contentItem.videoItem!!.caching!!,
                            contentItem.videoItem!!.isFree!!,
                            0L,
                            VideoState.NO_PLAY
                        ),
                        ButtonContentItem(
                            contentItem.id,
                            contentType,
                            resolveString(contentItem.buttonItem!!.title!!),
                            buttonTypeFromCode(contentItem.buttonItem!!.buttonType!!)
                        )
                    )
                )
                // The size code is passed through imageSizeFromCode as is, with no !!, so it may
                // be absent.
                ContentType.IMAGE -> contentItemsWrapper.add(
                    ImageContentItem(
                        contentItem.id,
                        contentType,
                        contentItem.folder!!,
                        contentItem.imageName!!,
                        imageTypeFromCode(contentItem.imageType!!),
                        imageSizeFromCode(contentItem.imageSize)
                    )
                )
                // A plain button (code 3) is read as the radio button is: its title and kind.
                ContentType.RADIO_BUTTON, ContentType.BUTTON -> contentItemsWrapper.add(
                    ButtonContentItem(
                        contentItem.id,
                        contentType,
                        resolveString(contentItem.title!!),
                        buttonTypeFromCode(contentItem.buttonType!!)
                    )
                )
                ContentType.LESSON -> {
                    val prevContentItems = convertContent(contentItem.lesson!!.contentId)
                    contentItemsWrapper.add(
                        LessonContentItem(
                            contentItem.id,
                            contentType,
                            LessonItem(
                                0,
                                contentItem.lesson!!.lessonId,
                                "",
                                resolveString(contentItem.lesson!!.caption),
                                contentItem.lesson!!.isFree,
                                contentItem.lesson!!.previewImage,
                                LessonType.UNKNOWN,
                                prevContentItems,
                                CourseLessonStatus.NOT_STARTED,
                                contentItem.lesson!!.contentId
                            )
                        )
                    )
                }
                ContentType.COURSE_LESSON -> {
                    // The lesson belongs to the course given by its help course id
                    val helpCourseId = contentItem.lesson!!.helpCourseId!!
                    val lessonNumber = resourceManager.getString(R.string.lesson_number)
                    val caption = resolveString(contentItem.lesson!!.caption)
                    // The nested lesson's content is loaded from its own file through
                    // convertContent, so HEADER_IMAGE items there are kept.
                    val prevContentItems = convertContent(contentItem.lesson!!.contentId)
                    val courseProgress =
                        findLesson(helpCourseId, contentItem.lesson!!.lessonId)
                    contentItemsWrapper.add(
                        LessonContentItem(
                            contentItem.id,
                            contentType,
                            LessonItem(
                                helpCourseId,
                                contentItem.lesson!!.lessonId,
                                lessonNumber,
                                caption,
                                contentItem.lesson!!.isFree,
                                contentItem.lesson!!.previewImage,
                                LessonType.UNKNOWN,
                                prevContentItems,
                                courseProgress.toCourseLessonStatus(),
                                contentItem.lesson!!.contentId
                            )
                        )
                    )
                }
                ContentType.COURSE -> {
                    contentItemsWrapper.add(
                        CourseContentItem(
                            contentItem.id,
                            contentType,
                            CourseItem(
                                resolveString(contentItem.course!!.courseName),
                                resolveString(contentItem.course!!.courseDescription),
                                resolveString(contentItem.course!!.courseFullName),
                                resolveString(contentItem.course!!.courseLongDescription),
                                contentItem.course!!.coursePicture,
                                contentItem.course!!.id,
                                true,
                                CourseLessonStatus.NOT_STARTED,
                                courseTypeFromCode(contentItem.course!!.courseType)
                            )
                        )
                    )
                }
                // Unlike convertContent, this forum lesson is built without content steps.
                ContentType.FORUM -> {
                    val lessonItem = contentItem.lesson?.let {
                        course!!
                        val prevContentItems = convertContent(it.contentId)
                        val courseProgress = findLesson(course.id, it.lessonId)
                        LessonItem(
                            course.id,
                            it.lessonId,
                            resolveString(it.caption),
                            resolveString(it.caption),
                            it.isFree,
                            it.previewImage,
                            lessonTypeFromCode(it.lessonType),
                            prevContentItems,
                            courseProgress.toCourseLessonStatus(),
                            it.contentId,
                            convertSteps(it.contentId),
                            helpCourseId = it.helpCourseId,
                            analytic = it.analytic
                        )
                    }
                    // Forum items are shown in English, otherwise only when no forum is set
                    if (resourceManager.getString(R.string.language) == "en" || contentItem.discussionForum == null) {
                        contentItemsWrapper.add(
                            ForumLessonContentItem(
                                contentItem.id,
                                contentType,
                                resolveString(contentItem.title!!),
                                contentItem.discussionForum,
                                lessonItem
                            )
                        )
                    }
                }
                ContentType.TOPICS -> {
                    contentItemsWrapper.add(
                        TopicsContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.topics!!.map {
                                CourseItem(
                                    resolveString(it.courseName),
                                    resolveString(it.courseDescription),
                                    resolveString(it.courseFullName),
                                    resolveString(it.courseLongDescription),
                                    it.coursePicture,
                                    it.id,
                                    true,
                                    CourseLessonStatus.NOT_STARTED,
                                    courseTypeFromCode(it.courseType)
                                )
                            },
                        )
                    )
                }
                ContentType.ARTICLE -> {
                    contentItemsWrapper.add(
                        LinkContentItem(
                            contentItem.id,
                            contentType,
                            resolveString(contentItem.title!!),
                            contentItem.link!!,
                            contentItem.article?.let { responseText ->
                                ProblemItemConverter(null, resourceManager).convertProblem(
                                    responseText
                                )
                            },
                            contentItem.linkType!!
                        )
                    )
                }
                ContentType.DIFFICULTY_LEVEL ->
                    contentItemsWrapper.add(
                        DifficultyLevelContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.difficultyLevel!!
                        )
                    )
                ContentType.THINGS -> {
                    contentItemsWrapper.add(
                        ThingContentItem(
                            contentItem.id,
                            contentType,
                            contentItem.things!!.map {
                                ThingItem(
                                    it.name,
                                    parseRecommendedProductType(it.type)
                                )
                            },
                        )
                    )
                }
                else -> Unit
            }
        }
        return contentItemsWrapper
    }

    /**
     * Every ContentStepItem built here carries the container's id, not a per-step id. Items differ
     * only by their content list and their position.
     */
    suspend fun convertContentSteps(lessonContentId: String?): List<ContentStepItem> {
        val contentStepItems = mutableListOf<ContentStepItem>()
        // A null id is still interpolated into the path, as the text null. An empty list comes
        // back whenever the resource loads as null or has no steps list.
        val filename = "courses/$lessonContentId.json"
        val contentSteps =
            loadResource(filename, object : TypeToken<ContentStepContainer>() {}.type) as ContentStepContainer?
                ?: return contentStepItems
        val stepsList = contentSteps.steps ?: return contentStepItems
        for (contentStep in stepsList) {
            // A step with no content list still yields an item with an empty list, so the step
            // count always matches the file.
            val contentListItems = contentStep.contentList ?: emptyList()
            val multipleItems = convertContentItems(contentListItems)
            val contentStepItem = ContentStepItem(contentSteps.id, multipleItems)
            contentStepItems.add(contentStepItem)
        }
        return contentStepItems
    }

    /**
     * Reads the steps list of courses/<contentId>.json. A missing file or steps list gives an
     * empty list. Unlike the other loaders this is not a suspend function, so it can be called
     * outside a coroutine.
     */
    fun convertSteps(contentId: String): ArrayList<StepItem> {
        val stepItems = ArrayList<StepItem>()
        val url = "courses/$contentId.json"
        val content = loadResource(url, object : TypeToken<Content>() {}.type) as Content?
        if (content?.steps != null) {
            for (step in content.steps) {
                var state: NarrativeResponse? = null
                if (step.response != null) {
                    // Button texts are resource keys that get resolved in place
                    for (response in step.response.buttons) {
                        // The messages are overwritten on the loaded response, which is then
                        // stored in the StepItem. A key with no string resource turns the message
                        // into an empty string.
                        response.message = resolveString(response.message)
                    }
                    state = step.response
                }
                // The image name is resolved as a string resource, while the message is passed
                // through as read. Every step starts with the final flag false.
                stepItems.add(StepItem(step.id,
                    resolveString(step.image), step.message, state,
                    step.videoItem?.let {
                        // A step video uses its own id and the VIDEO type. It requires url,
                        // preview, caching and free flags, just as content videos do.
                        VideoContentItem(
                            it.id,
                            ContentType.VIDEO,
                            it.videoUrl!!,
                            it.previewImage!!,
                            it.caching!!,
                            it.isFree!!,
                            0L,
                            VideoState.NO_PLAY
                        )
                    }, false))
            }
        }
        return stepItems
    }

    /**
     * Looks the key up as a string resource name. An id of 0 is treated as not found and gives an
     * empty string rather than an error, so a bad key shows as blank text.
     */
    fun resolveString(str: String): String {
        val id = resourceManager.getIdentifier2(str, "string")
        return if (id != 0) {
            resourceManager.getString(id)
        } else {
            ""
        }
    }
}
