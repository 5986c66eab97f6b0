/*
 * Turns course and lesson data, plus JSON content files read by id from the "courses/" folder,
 * into the domain items the screens show: a course container with its lessons, lists of content
 * items, interactive lesson steps and grouped content steps. buildCourseContainer walks the held
 * course and, for each lesson, calls loadContentItems and loadLessonSteps on that lesson's content
 * id. loadContentItems and convertContentItems map raw items by content type and call back into
 * loadContentItems, loadLessonSteps and loadContentSteps for lessons nested in a content file, so
 * the depth of recursion follows the nesting of the files. Text fields in the data are resource
 * names, resolved through getString against resourceManager. Lesson progress comes from
 * firstSessionLessonDao through toLessonStatus.
 */
package app.converter

import app.analytics.ResourceProvider
import app.data.dao.FirstSessionLessonDao
import entities.FirstSessionLessonEntity
import app.resources2.JsonResourceLoader
import com.weldalio.android.R
import com.weldalio.android.models.data.Content
import com.weldalio.android.models.data.ContentStepContainer
import com.weldalio.android.models.data.Course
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
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.ProblemItem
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
import com.weldalio.android.models.domain.fromIndex
import com.weldalio.android.models.domain.imageTypeFromCode
import com.weldalio.android.models.domain.lessonTypeFromCode
import com.weldalio.android.models.domain.parseRecommendedProductType
import com.google.gson.reflect.TypeToken

/**
 * Builds domain models for one course. course may be null, but buildCourseContainer requires it
 * and both DISCUSSION_FORUM branches read its id, so a converter made with a null course only
 * works for content with no forum lesson. resourceManager resolves string resources and the
 * language, and firstSessionLessonDao supplies the stored progress of each lesson.
 */
class CourseLessonConverter(
    val course: Course?,
    val resourceManager: ResourceProvider,
    val firstSessionLessonDao: FirstSessionLessonDao,
) : JsonResourceLoader() {
    /**
     * Produces the container for course: the optional internal lesson first, then one LessonItem
     * per entry of course.lessons in their order. Each regular lesson's content file is read
     * twice, once for content items and once for steps, and its status is looked up in the DAO, so
     * the cost grows with the number of lessons and how deeply their content nests.
     */
    suspend fun buildCourseContainer(): CourseContainer {
        // Throws a NullPointerException when the converter was built without a course; nothing
        // here catches it, so the caller receives it.
        val courseInfo = course!!
        val lessonList = mutableListOf<LessonItem>()

        // The internal lesson is optional and unnumbered: its caption doubles as lessonNumber, its
        // type is fixed to INTERNAL_LESSON, and it gets no steps. It is not counted in
        // countOfLessons below.
        courseInfo.internalLesson?.let { lesson ->
            val caption = getString(lesson.caption)
            val contents = loadContentItems(lesson.contentId)
            // A missing DAO row yields null, which toLessonStatus maps to NOT_STARTED.
            var lessonStatus = firstSessionLessonDao.findLesson(courseInfo.id, lesson.lessonId)
                .toLessonStatus()
            lessonList.add(
                LessonItem(
                    courseId = courseInfo.id,
                    lessonId = lesson.lessonId,
                    lessonNumber = caption,
                    caption = caption,
                    isFree = lesson.isFree,
                    previewImage = lesson.previewImage,
                    lessonLocationType = LessonType.INTERNAL_LESSON,
                    items = contents,
                    lessonStatus = lessonStatus,
                    contentId = lesson.contentId
                )
            )
        }

        // index starts at 0 with the first regular lesson whether or not an internal lesson was
        // added, so visible numbering of these lessons starts at 1.
        courseInfo.lessons.forEachIndexed { index, lesson ->
            val lessonType = lessonTypeFromCode(lesson.lessonType)
            // Picks the prefix label from the lesson type code: lesson, course and webinar share
            // one label, game and task share another, and any type not listed, including unknown
            // codes, gets an empty prefix.
            val description = when (lessonType) {
                LessonType.COURSE,
                LessonType.LESSON_WEBINAR,
                LessonType.LESSON -> resourceManager.getString(R.string.lesson_number)

                LessonType.GAME,
                LessonType.TASK -> resourceManager.getString(R.string.game_number)

                LessonType.TRICK -> resourceManager.getString(R.string.trick)
                LessonType.SKILL -> resourceManager.getString(R.string.skill)
                LessonType.FIRST_SESSION_LEARNING -> resourceManager.getString(R.string.first_session_learning)
                LessonType.FIRST_SESSION_TRAINING -> resourceManager.getString(R.string.first_session_training)
                LessonType.FIRST_SESSION_PLAYTIME -> resourceManager.getString(R.string.first_session_playtime)
                else -> ""
            }

            // For the third lesson (index 2) whose label resolves to "Lesson", this gives "Lesson
            // 3"; with an empty prefix it gives " 3", with a leading space.
            val lessonNumber = "$description ${index + 1}"
            val caption = getString(lesson.caption)
            // This call and loadLessonSteps both read the same "courses/<contentId>.json" file,
            // one keeping its content list and the other its steps.
            val contents = loadContentItems(lesson.contentId)
            val lessonStatus = firstSessionLessonDao.findLesson(courseInfo.id, lesson.lessonId).toLessonStatus()
            val steps = loadLessonSteps(lesson.contentId)

            // Unlike the internal lesson, regular lessons carry steps, the secondary caption, the
            // help course id, the analytics key and a description.
            lessonList.add(
                LessonItem(
                    courseId = courseInfo.id,
                    lessonId = lesson.lessonId,
                    lessonNumber = lessonNumber,
                    caption = caption,
                    isFree = lesson.isFree,
                    previewImage = lesson.previewImage,
                    lessonLocationType = lessonType,
                    items = contents,
                    lessonStatus = lessonStatus,
                    contentId = lesson.contentId,
                    steps = steps,
                    lessonCaption = getString(lesson.lessonCaption),
                    helpCourseId = lesson.helpCourseId,
                    courseAnalyticsKey = lesson.analytic,
                    lessonDescription = getString(lesson.description),
                )
            )
        }

        // totalTime is passed as 0, and countOfLessons counts only course.lessons: a course with
        // an internal lesson and four regular lessons gives five entries in lessons but a count of
        // 4.
        return CourseContainer(
            courseId = courseInfo.id,
            courseName = getString(courseInfo.courseName),
            lessons = lessonList,
            totalTime = 0,
            countOfLessons = courseInfo.lessons.size,
        )
    }

    /**
     * Reads "courses/<id>.json" as Content and maps each raw item to a domain item by its content
     * type code, keeping file order. A missing or unparsed file, or one without a content list,
     * returns an empty list, and an item of a type not handled here is skipped. Each branch uses
     * !! on the fields its type needs, so one item lacking such a field throws and the whole call
     * fails instead of skipping that item.
     */
    suspend fun loadContentItems(id: String): ArrayList<ContentItem> {
        val contentItems = arrayListOf<ContentItem>()
        // The anonymous TypeToken subclass keeps the generic target type at runtime so Gson can
        // parse the file into Content.
        val content: Content? = loadResource(
            "courses/$id.json",
            object : TypeToken<Content>() {}.type
        )
        val contentList = content?.contentList
        if (content == null || contentList == null) {
            return contentItems
        }
        contentList.forEach { item ->
            val contentType = contentTypeFromCode(item.contentType)

            when (contentType) {
                ContentType.TEXT -> {
                    // text holds a resource name that getString resolves; an unknown name gives an
                    // empty string. timeMs is left null.
                    contentItems +=
                        TextContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            text = getString(item.text!!),
                            textType = fromIndex(item.textType!!),
                            timeMs = null,
                        )
                }
                // Duration starts at 0 and the state at NO_PLAY, the starting values for a video
                // that has not been played.
                ContentType.VIDEO -> contentItems +=
                    VideoContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        videoUrl = item.videoUrl!!,
                        previewImage = item.previewImage!!,
                        caching = item.caching!!,
                        isFree = item.isFree!!,
                        durationMs = 0L,
                        videoState = VideoState.NO_PLAY,
                    )
                // imageType is parsed from its code; folder and imageName must both be present.
                ContentType.IMAGE -> contentItems +=
                    ImageContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        folder = item.folder!!,
                        imageName = item.imageName!!,
                        imageType = imageTypeFromCode(item.imageType!!)
                    )
                ContentType.BUTTON -> contentItems +=
                    ButtonContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        text = getString(item.title!!),
                        buttonType = buttonTypeFromCode(item.buttonType!!)
                    )
                // A nested lesson is built with courseId 0, an empty lessonNumber, type UNKNOWN
                // and status NOT_STARTED without consulting the DAO; its own content file is
                // loaded by recursing into this method.
                ContentType.LESSON -> {
                    val lesson = item.lesson!!
                    val lessonItem = LessonItem(
                        courseId = 0,
                        lessonId = lesson.lessonId,
                        lessonNumber = "",
                        caption = getString(lesson.caption),
                        isFree = lesson.isFree,
                        previewImage = lesson.previewImage,
                        lessonLocationType = LessonType.UNKNOWN,
                        items = loadContentItems(lesson.contentId),
                        lessonStatus = CourseLessonStatus.NOT_STARTED,
                        contentId = lesson.contentId
                    )
                    contentItems +=
                        LessonContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            lessonItem = lessonItem
                        )
                }
                // The video and the button inside a closed video share the outer item's id and
                // both carry contentType VIDEO_CLOSE, not VIDEO or BUTTON.
                ContentType.VIDEO_CLOSE ->
                    contentItems +=
                        ClosedVideoContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            videoContentItem =
                                VideoContentItem(
                                    itemId = item.id,
                                    contentType = contentType,
                                    videoUrl = item.videoItem!!.videoUrl!!,
                                    previewImage = item.videoItem.previewImage!!,
                                    caching = item.videoItem.caching!!,
                                    isFree = item.videoItem.isFree!!,
                                    durationMs = 0,
                                    videoState = VideoState.NO_PLAY
                                ),
                            buttonContentItem =
                                ButtonContentItem(
                                    itemId = item.id,
                                    contentType = contentType,
                                    text = getString(item.buttonItem!!.title!!),
                                    buttonType = buttonTypeFromCode(item.buttonItem.buttonType!!),
                                )
                        )
                // The optional article is converted by a new ProblemItemConverter built with a
                // null first argument; when the item has no article, article stays null.
                ContentType.LINK -> {
                    var problemContent: ProblemItem? = null
                    item.article?.let {
                        problemContent =
                            ProblemItemConverter(null, resourceManager).convertProblem(it)
                    }

                    contentItems +=
                        LinkContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            title = getString(item.title!!),
                            link = item.link!!,
                            linkType = item.linkType!!,
                            article = problemContent
                        )
                }
                // The forum lesson needs the converter's course for courseId and for the status
                // lookup, so with a null course this branch throws as soon as the item has a
                // lesson.
                ContentType.DISCUSSION_FORUM -> {
                    val lesson = item.lesson
                    // the lesson is built before deciding whether the forum item is shown
                    val forumLessonItem = if (lesson == null) {
                        null
                    } else {
                        // The caption serves as both lessonNumber and caption, as for the internal
                        // lesson; content steps come from the separate stepsContentId file rather
                        // than contentId.
                        val caption = getString(lesson.caption)
                        LessonItem(
                            courseId = course!!.id,
                            lessonId = lesson.lessonId,
                            lessonNumber = caption,
                            caption = caption,
                            isFree = lesson.isFree,
                            previewImage = lesson.previewImage,
                            lessonLocationType = lessonTypeFromCode(lesson.lessonType),
                            items = loadContentItems(lesson.contentId),
                            lessonStatus = firstSessionLessonDao.findLesson(course.id, lesson.lessonId).toLessonStatus(),
                            contentId = lesson.contentId,
                            steps = loadLessonSteps(lesson.contentId),
                            lessonCaption = getString(lesson.lessonCaption),
                            helpCourseId = lesson.helpCourseId,
                            courseAnalyticsKey = lesson.analytic,
                            lessonDescription = getString(lesson.description),
                            contentSteps = loadContentSteps(lesson.stepsContentId),
                        )
                    }
                    // The item is added only when the language resource equals "en" or the item
                    // has no discussionForum; in any other language an item with a forum is
                    // dropped together with its already-built lesson.
                    if (resourceManager.getString(R.string.language) == "en" || item.discussionForum == null) {
                        contentItems +=
                            ForumLessonContentItem(
                                itemId = item.id,
                                contentType = contentType,
                                title = getString(item.title!!),
                                discussionForum = item.discussionForum,
                                lessonItem = forumLessonItem
                            )
                    }
                }
                // Course and topic entries get isLast set to true and status NOT_STARTED on every
                // item, with no progress lookup.
                ContentType.COURSE -> contentItems +=
                    CourseContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        courseItem = CourseItem(
                            courseName = getString(item.course!!.courseName),
                            courseDescription = getString(item.course.courseDescription),
                            courseFullName = getString(item.course.courseFullName),
                            courseLongDescription = getString(item.course.courseLongDescription),
                            coursePicture = item.course.coursePicture,
                            courseId = item.course.id,
                            isLast = true,
                            courseStatus = CourseLessonStatus.NOT_STARTED,
                            courseType = courseTypeFromCode(item.course.courseType),
                        )
                    )
                // A first-session lesson belongs to the course named by helpCourseId, which must
                // be present. The same id is used for the DAO lookup, so its status reflects
                // progress in that course, not in the converter's course. lessonNumber is the bare
                // label with no number appended.
                ContentType.FIRST_SESSION -> {
                    val lesson = item.lesson!!
                    val lessonItem = LessonItem(
                        courseId = lesson.helpCourseId!!,
                        lessonId = lesson.lessonId,
                        lessonNumber = resourceManager.getString(R.string.lesson_number),
                        caption = getString(lesson.caption),
                        isFree = lesson.isFree,
                        previewImage = lesson.previewImage,
                        lessonLocationType = LessonType.UNKNOWN,
                        items =  loadContentItems(lesson.contentId),
                        lessonStatus = firstSessionLessonDao.findLesson(lesson.helpCourseId, lesson.lessonId).toLessonStatus(),
                        contentId = lesson.contentId,
                    )
                    contentItems +=
                        LessonContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            lessonItem = lessonItem
                        )
                }
                // difficultyLevel must be present; it is passed through unchanged.
                ContentType.DIFFICULTY_LEVEL -> contentItems +=
                    DifficultyLevelContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        difficultyLevel = item.difficultyLevel!!,
                    )
                // Each topic becomes a CourseItem built the same way as the single COURSE entry; a
                // null topics list throws.
                ContentType.TOPICS -> contentItems +=
                    TopicsContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        topicItems = item.topics!!.map { course ->
                            CourseItem(
                                courseName = getString(course.courseName),
                                courseDescription = getString(course.courseDescription),
                                courseFullName = getString(course.courseFullName),
                                courseLongDescription = getString(course.courseLongDescription),
                                coursePicture = course.coursePicture,
                                courseId = course.id,
                                isLast = true,
                                courseStatus = CourseLessonStatus.NOT_STARTED,
                                courseType = courseTypeFromCode(course.courseType),
                            )
                        },
                    )
                // Each thing keeps its name and gets a recommended product type parsed from its
                // type field.
                ContentType.THINGS -> contentItems +=
                    ThingContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        thingItems = item.things!!.map { thing ->
                            ThingItem(
                                thingName = thing.name,
                                recommendedProduct = parseRecommendedProductType(thing.type)
                            )
                        }
                    )
                else -> {}
            }
        }

        return contentItems
    }

    /**
     * Performs the same type-by-type mapping as loadContentItems, but on a list already parsed
     * instead of on a file; loadContentSteps uses it for step contents. Lessons nested in these
     * items are still loaded from their own files through loadContentItems.
     */
    suspend fun convertContentItems(contentList: List<com.weldalio.android.models.data.ContentItem>): ArrayList<ContentItem> {
        val contentItems = arrayListOf<ContentItem>()
        contentList.forEach { item ->
            val contentType = contentTypeFromCode(item.contentType)

            when (contentType) {
                ContentType.TEXT -> {
                    contentItems +=
                        TextContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            text = getString(item.text!!),
                            textType = fromIndex(item.textType!!),
                            timeMs = null,
                        )
                }
                ContentType.VIDEO -> contentItems +=
                    VideoContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        videoUrl = item.videoUrl!!,
                        previewImage = item.previewImage!!,
                        caching = item.caching!!,
                        isFree = item.isFree!!,
                        durationMs = 0L,
                        videoState = VideoState.NO_PLAY,
                    )
                ContentType.IMAGE -> contentItems +=
                    ImageContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        folder = item.folder!!,
                        imageName = item.imageName!!,
                        imageType = imageTypeFromCode(item.imageType!!)
                    )
                ContentType.BUTTON -> contentItems +=
                    ButtonContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        text = getString(item.title!!),
                        buttonType = buttonTypeFromCode(item.buttonType!!)
                    )
                // As in loadContentItems, the nested lesson gets courseId 0, type UNKNOWN and
                // NOT_STARTED without a DAO lookup.
                ContentType.LESSON -> {
                    val lesson = item.lesson!!
                    val lessonItem = LessonItem(
                        courseId = 0,
                        lessonId = lesson.lessonId,
                        lessonNumber = "",
                        caption = getString(lesson.caption),
                        isFree = lesson.isFree,
                        previewImage = lesson.previewImage,
                        lessonLocationType = LessonType.UNKNOWN,
                        items = loadContentItems(lesson.contentId),
                        lessonStatus = CourseLessonStatus.NOT_STARTED,
                        contentId = lesson.contentId
                    )
                    contentItems +=
                        LessonContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            lessonItem = lessonItem
                        )
                }
                ContentType.VIDEO_CLOSE ->
                    contentItems +=
                        ClosedVideoContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            videoContentItem =
                                VideoContentItem(
                                    itemId = item.id,
                                    contentType = contentType,
                                    videoUrl = item.videoItem!!.videoUrl!!,
                                    previewImage = item.videoItem.previewImage!!,
                                    caching = item.videoItem.caching!!,
                                    isFree = item.videoItem.isFree!!,
                                    durationMs = 0,
                                    videoState = VideoState.NO_PLAY
                                ),
                            buttonContentItem =
                                ButtonContentItem(
                                    itemId = item.id,
                                    contentType = contentType,
                                    text = getString(item.buttonItem!!.title!!),
                                    buttonType = buttonTypeFromCode(item.buttonItem.buttonType!!),
                                )
                        )
                ContentType.LINK -> {
                    var problemContent: ProblemItem? = null
                    item.article?.let {
                        problemContent =
                            ProblemItemConverter(null, resourceManager).convertProblem(it)
                    }

                    contentItems +=
                        LinkContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            title = getString(item.title!!),
                            link = item.link!!,
                            linkType = item.linkType!!,
                            article = problemContent
                        )
                }
                // Unlike the branch in loadContentItems, the forum lesson built here passes no
                // lessonCaption, lessonDescription or contentSteps, so those fields take the
                // LessonItem constructor's defaults.
                ContentType.DISCUSSION_FORUM -> {
                    val lesson = item.lesson
                    // the lesson is built before deciding whether the forum item is shown
                    val forumLessonItem = if (lesson == null) {
                        null
                    } else {
                        val caption = getString(lesson.caption)
                        LessonItem(
                            courseId = course!!.id,
                            lessonId = lesson.lessonId,
                            lessonNumber = caption,
                            caption = caption,
                            isFree = lesson.isFree,
                            previewImage = lesson.previewImage,
                            lessonLocationType = lessonTypeFromCode(lesson.lessonType),
                            items = loadContentItems(lesson.contentId),
                            lessonStatus = firstSessionLessonDao.findLesson(course.id, lesson.lessonId).toLessonStatus(),
                            contentId = lesson.contentId,
                            steps = loadLessonSteps(lesson.contentId),
                            helpCourseId = lesson.helpCourseId,
                            courseAnalyticsKey = lesson.analytic,
                        )
                    }
                    // Same language rule as in loadContentItems: outside "en", items with a forum
                    // are dropped.
                    if (resourceManager.getString(R.string.language) == "en" || item.discussionForum == null) {
                        contentItems +=
                            ForumLessonContentItem(
                                itemId = item.id,
                                contentType = contentType,
                                title = getString(item.title!!),
                                discussionForum = item.discussionForum,
                                lessonItem = forumLessonItem
                            )
                    }
                }
                ContentType.COURSE -> contentItems +=
                    CourseContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        courseItem = CourseItem(
                            courseName = getString(item.course!!.courseName),
                            courseDescription = getString(item.course.courseDescription),
                            courseFullName = getString(item.course.courseFullName),
                            courseLongDescription = getString(item.course.courseLongDescription),
                            coursePicture = item.course.coursePicture,
                            courseId = item.course.id,
                            isLast = true,
                            courseStatus = CourseLessonStatus.NOT_STARTED,
                            courseType = courseTypeFromCode(item.course.courseType),
                        )
                    )
                // Status is looked up under helpCourseId, as in loadContentItems, and helpCourseId
                // must be present.
                ContentType.FIRST_SESSION -> {
                    val lesson = item.lesson!!
                    val lessonItem = LessonItem(
                        courseId = lesson.helpCourseId!!,
                        lessonId = lesson.lessonId,
                        lessonNumber = resourceManager.getString(R.string.lesson_number),
                        caption = getString(lesson.caption),
                        isFree = lesson.isFree,
                        previewImage = lesson.previewImage,
                        lessonLocationType = LessonType.UNKNOWN,
                        items =  loadContentItems(lesson.contentId),
                        lessonStatus = firstSessionLessonDao.findLesson(lesson.helpCourseId, lesson.lessonId).toLessonStatus(),
                        contentId = lesson.contentId,
                    )
                    contentItems +=
                        LessonContentItem(
                            itemId = item.id,
                            contentType = contentType,
                            lessonItem = lessonItem
                        )
                }
                ContentType.DIFFICULTY_LEVEL -> contentItems +=
                    DifficultyLevelContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        difficultyLevel = item.difficultyLevel!!,
                    )
                ContentType.TOPICS -> contentItems +=
                    TopicsContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        topicItems = item.topics!!.map { course ->
                            CourseItem(
                                courseName = getString(course.courseName),
                                courseDescription = getString(course.courseDescription),
                                courseFullName = getString(course.courseFullName),
                                courseLongDescription = getString(course.courseLongDescription),
                                coursePicture = course.coursePicture,
                                courseId = course.id,
                                isLast = true,
                                courseStatus = CourseLessonStatus.NOT_STARTED,
                                courseType = courseTypeFromCode(course.courseType),
                            )
                        },
                    )
                ContentType.THINGS -> contentItems +=
                    ThingContentItem(
                        itemId = item.id,
                        contentType = contentType,
                        thingItems = item.things!!.map { thing ->
                            ThingItem(
                                thingName = thing.name,
                                recommendedProduct = parseRecommendedProductType(thing.type)
                            )
                        }
                    )
                else -> {}
            }
        }

        return contentItems
    }

    /**
     * Reads "courses/<id>.json" as a ContentStepContainer and turns each step's raw content list
     * into domain items through convertContentItems. A missing file and a null steps list both
     * give an empty list, and a step with no content list gives a step with no items.
     */
    suspend fun loadContentSteps(id: String): ArrayList<ContentStepItem> {
        //load steps
        val contentStepContainer: ContentStepContainer? = loadResource(
            "courses/$id.json",
            object : TypeToken<ContentStepContainer>() {}.type
        )
        val contentStepItemList = arrayListOf<ContentStepItem>()

        if (contentStepContainer == null) {
            return contentStepItemList
        }

        contentStepContainer.steps?.forEach { contentStep ->
            val contentStepItem = ContentStepItem(
                id = contentStepContainer.id,
                items = convertContentItems(contentStep.contentList.orEmpty())
            )
            contentStepItemList += contentStepItem
        }
        return contentStepItemList
    }


    /**
     * Unlike the other loaders this is not a suspend function. It reads the same file as
     * loadContentItems, as Content, and keeps only its steps, in file order; a missing file or
     * null steps gives an empty list.
     */
    fun loadLessonSteps(id: String): ArrayList<StepItem> {
        val stepItems = arrayListOf<StepItem>()
        //load steps
        val content: Content? = loadResource(
            "courses/$id.json",
            object : TypeToken<Content>() {}.type
        )
        val steps = content?.steps
        if (steps != null) {
            for (step in steps) {
                // Button messages are resolved and written back into the parsed response objects,
                // so the response handed to StepItem carries display text instead of resource
                // names.
                step.response?.buttons?.forEach { button ->
                    button.message = getString(button.message)
                }
                val stepItem = StepItem(
                    contentId = step.stepId,
                    message = getString(step.message),
                    image = step.image,
                    response = step.response,
                    videoContentItem = if (step.videoItem == null) {
                        null
                    } else {
                        // A step video takes its id from the video entry and contentType VIDEO;
                        // its url, preview, caching and isFree fields must all be present or the
                        // call throws.
                        VideoContentItem(
                            itemId = step.videoItem.id,
                            contentType = ContentType.VIDEO,
                            videoUrl = step.videoItem.videoUrl!!,
                            previewImage = step.videoItem.previewImage!!,
                            caching = step.videoItem.caching!!,
                            isFree = step.videoItem.isFree!!,
                            durationMs = 0,
                            videoState = VideoState.NO_PLAY,
                        )
                    },
                    isAnswered = false,
                )
                stepItems += stepItem
            }
        }
        return stepItems
    }

    /**
     * Resolves a string resource by name. A null name gives an empty string, and so does a name
     * for which getIdentifier2 returns 0, which the code treats as not found. The name itself is
     * never returned, so an unknown key in the data shows as blank text rather than the raw key.
     */
    fun getString(stringId: String?): String {
        if (stringId == null) return ""
        var result: String = ""

        val id = resourceManager.getIdentifier2(stringId, "string")
        if (id != 0) {
            result = resourceManager.getString(id)
        }

        return result
    }

    /**
     * Maps a stored progress row to a status: status 1 is COMPLETED and 2 is IN_PROGRESS, while a
     * null row, a null status or any other value such as 0 or 3 gives NOT_STARTED.
     */
    fun FirstSessionLessonEntity?.toLessonStatus() = when(this?.status) {
        1 -> CourseLessonStatus.COMPLETED
        2 -> CourseLessonStatus.IN_PROGRESS
        else -> CourseLessonStatus.NOT_STARTED
    }
}
