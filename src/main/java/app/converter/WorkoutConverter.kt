/*
 * Turns course and lesson JSON assets into domain content items, and converts workout-completion
 * records between their stored and domain forms. buildWorkoutDataContainer walks a course's
 * lessons and calls convertContent for each one. convertContent loads courses/<contentId>.json
 * through the inherited loadResource and maps each entry by its content type. Lesson-bearing
 * entries call convertContent again on their own contentId, so nested lesson files are loaded
 * eagerly while the parent converts. Display text is stored as string-resource names and resolved
 * through getResourceString on the injected ResourceProvider, which also answers the language
 * check for forum entries.
 */
package app.converter

import com.weldalio.android.R
import com.weldalio.android.models.data.Content
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.Lesson
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.buttonTypeFromCode as ButtonTypeFromInt
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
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
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.ThingContentItem
import com.weldalio.android.models.domain.ThingItem
import com.weldalio.android.models.domain.TopicsContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutDataContainer
import com.weldalio.android.models.domain.WorkoutType
import com.weldalio.android.models.data.WorkoutCompleteInfo
import com.weldalio.android.models.domain.WorkoutItem
import com.weldalio.android.models.domain.courseTypeFromCode
import com.weldalio.android.models.domain.contentTypeFromCode as fromCode
import com.weldalio.android.models.domain.fromIndex
import com.weldalio.android.models.domain.imageTypeFromCode
import com.weldalio.android.models.domain.lessonTypeFromCode
import com.weldalio.android.models.domain.parseRecommendedProductType
import app.common.genericType
import app.resources2.JsonResourceLoader
import app.analytics.ResourceProvider
import java.lang.reflect.Type

/**
 * Besides the ResourceProvider the class keeps no fields of its own, and it creates a new
 * ProblemItemConverter for each link article it converts.
 */
class WorkoutConverter(
    private val resourceManager: ResourceProvider,
) : JsonResourceLoader() {
    /**
     * Converts every lesson of the course, then returns only the one whose workoutId equals
     * freeCourseLessonsNumber, or template when none matches. For example, lessons with ids 1, 2
     * and 3 and freeCourseLessonsNumber 2 yield lesson 2's item, while a value of 5 yields
     * template. Every lesson file is still loaded and converted, even though only one item is
     * kept.
     */
    fun buildWorkoutDataContainer(
        course: Course,
        freeCourseLessonsNumber: Int,
        template: WorkoutItem,
    ): WorkoutDataContainer {
        val workoutIds = ArrayList<WorkoutItem>()
        // With no lessons the list stays empty, so template is returned.
        if (course.lessons.isNotEmpty()) {
            course.lessons.indices.forEach { i ->
                val lesson: Lesson = course.lessons[i]
                // course.id goes into convertContent's first parameter, and nested COURSE_LESSON
                // and FORUM entries pass it on as their first LessonItem argument.
                workoutIds.add(
                    WorkoutItem(
                        workoutId = lesson.lessonId,
                        contents = convertContent(
                            course.id,
                            lesson.contentId
                        ),
                    )
                )
            }
        }
        // find returns the first match, so if two lessons share an id, the earlier one in course
        // order wins.
        return WorkoutDataContainer(
            course.id,
            (workoutIds.find { it.workoutId == freeCourseLessonsNumber }
                ?: template)
        )
    }

    /**
     * Returns an empty list when loadResource gives null or the asset has no contentList. Entries
     * keep their file order. Any `!!` on a field missing from the JSON throws
     * NullPointerException, which aborts this conversion and any parent conversion that recursed
     * into it.
     */
    fun convertContent(
        freeCourseLessonsNumber: Int,
        contentId: String,
    ): ArrayList<ContentItem> {
        val contentItems = ArrayList<ContentItem>()
        // Assets are addressed by content id alone: contentId "intro" reads courses/intro.json,
        // and the course id plays no part in the path.
        val fullPath = "courses/$contentId.json"
        // The Type built here is passed to loadResource together with the path, so the JSON is
        // read as a Content.
        val type: Type = genericType<Content>()
        val content = loadResource<Content>(fullPath, type)
        if (content != null && content.contentList != null) {
            for (contentItem in content.contentList) {
                when (fromCode(contentItem.contentType)) {
                    // Text and title fields in these assets hold resource names, not literal text.
                    // getResourceString turns them into display strings, and unknown names become
                    // empty strings.
                    ContentType.TEXT ->
                        contentItems.add(
                            TextContentItem(
                                contentItem.id,
                                ContentType.TEXT,
                                getResourceString(contentItem.text!!),
                                fromIndex(contentItem.textType!!),
                                null,
                            )
                        )

                    // Folder and image name are used as stored; only imageType is mapped, through
                    // imageTypeFromCode.
                    ContentType.IMAGE ->
                        contentItems.add(
                            ImageContentItem(
                                contentItem.id,
                                ContentType.IMAGE,
                                contentItem.folder!!,
                                contentItem.imageName!!,
                                imageTypeFromCode(contentItem.imageType!!),
                            )
                        )

                    // Videos always start at position 0 in the NO_PLAY state. URL, preview,
                    // caching and free flag must all be present.
                    ContentType.VIDEO -> contentItems.add(
                        VideoContentItem(
                            contentItem.id,
                            ContentType.VIDEO,
                            contentItem.videoUrl!!,
                            contentItem.previewImage!!,
                            contentItem.caching!!,
                            contentItem.isFree!!,
                            0L,
                            videoState = VideoState.NO_PLAY
                        )
                    )

                    // The title is a resource name, and buttonType is a code mapped by
                    // buttonTypeFromCode.
                    ContentType.BUTTON -> contentItems.add(
                        ButtonContentItem(
                            contentItem.id,
                            ContentType.BUTTON,
                            getResourceString(contentItem.title!!),
                            ButtonTypeFromInt(contentItem.buttonType!!)
                        )
                    )

                    // A nested lesson gets 0 as its first LessonItem argument, an empty title and
                    // NOT_STARTED status, unlike COURSE_LESSON below. Its contents come from
                    // recursing into the lesson's own contentId, so that whole subtree is loaded
                    // now.
                    ContentType.LESSON -> {
                        contentItems.add(
                            LessonContentItem(
                                contentItem.id,
                                ContentType.LESSON,
                                lessonItem = LessonItem(
                                    0,
                                    lessonId = contentItem.lesson!!.lessonId,
                                    lessonTitle = "",
                                    lessonDescription = getResourceString(
                                        contentItem.lesson!!.caption
                                    ),
                                    isFree = contentItem.lesson!!.isFree,
                                    previewImage = contentItem.lesson!!.previewImage,
                                    lessonType = LessonType.UNKNOWN,
                                    contents = convertContent(
                                        freeCourseLessonsNumber,
                                        contentItem.lesson!!.contentId
                                    ),
                                    courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                                    lessonContentId = contentItem.lesson!!.contentId,
                                    analytic = contentItem.lesson!!.analytic,
                                )
                            )
                        )
                    }

                    // Combines a video and a button taken from the nested videoItem and buttonItem
                    // objects. Both parts reuse the outer entry's id and the CLOSED_VIDEO type,
                    // and any missing inner field throws.
                    ContentType.CLOSED_VIDEO -> {
                        val videoContentItem = VideoContentItem(
                            contentItem.id,
                            ContentType.CLOSED_VIDEO,
                            contentItem.videoItem!!.videoUrl!!,
                            contentItem.videoItem!!.previewImage!!,
                            contentItem.videoItem!!.caching!!,
                            contentItem.videoItem!!.isFree!!,
                            0L,
                            videoState = VideoState.NO_PLAY
                        )
                        val buttonContentItem = ButtonContentItem(
                            contentItem.id,
                            ContentType.CLOSED_VIDEO,
                            getResourceString(contentItem.buttonItem!!.title!!),
                            ButtonTypeFromInt(contentItem.buttonItem!!.buttonType!!)
                        )
                        contentItems.add(
                            ClosedVideoContentItem(
                                contentItem.id,
                                ContentType.CLOSED_VIDEO,
                                videoContentItem,
                                buttonContentItem
                            )
                        )
                    }

                    // When an article is present, a new ProblemItemConverter, built with null as
                    // its first argument, converts it. An entry without an article gets null in
                    // that slot, while title, link and linkType are required.
                    ContentType.LINK -> contentItems.add(
                        LinkContentItem(
                            contentItem.id,
                            ContentType.LINK,
                            getResourceString(contentItem.title!!),
                            contentItem.link!!,
                            contentItem.article?.let {
                                ProblemItemConverter(
                                    null,
                                    resourceManager = resourceManager
                                ).convertProblem(it)
                            },
                            contentItem.linkType!!,
                        )
                    )

                    // Course entries are always marked available and NOT_STARTED. The four text
                    // fields are resource names resolved one by one, and courseType goes through
                    // courseTypeFromCode.
                    ContentType.COURSE -> contentItems.add(
                        CourseContentItem(
                            contentItem.id,
                            ContentType.COURSE,
                            CourseItem(
                                courseName = getResourceString(contentItem.course!!.courseName),
                                courseDescription = getResourceString(
                                    contentItem.course!!.courseDescription
                                ),
                                courseFullName = getResourceString(contentItem.course!!.courseFullName),
                                courseLongDescription = getResourceString(
                                    contentItem.course!!.courseLongDescription
                                ),
                                coursePicture = contentItem.course!!.coursePicture,
                                id = contentItem.course!!.id,
                                isAvailable = true,
                                courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                                courseType = courseTypeFromCode(contentItem.course!!.courseType)
                            )
                        )
                    )

                    // Unlike LESSON, this branch uses the lesson_number string resource as the
                    // title, read without formatting arguments. It also sets the status to
                    // IN_PROGRESS, copies the badge, and passes freeCourseLessonsNumber as the
                    // first LessonItem argument.
                    ContentType.COURSE_LESSON ->
                        contentItems.add(
                            LessonContentItem(
                                contentItem.id,
                                ContentType.COURSE_LESSON,
                                lessonItem = LessonItem(
                                    freeCourseLessonsNumber,
                                    lessonId = contentItem.lesson!!.lessonId,
                                    lessonTitle = resourceManager.getString(R.string.lesson_number),
                                    lessonDescription = getResourceString(
                                        contentItem.lesson!!.caption
                                    ),
                                    isFree = contentItem.lesson!!.isFree,
                                    previewImage = contentItem.lesson!!.previewImage,
                                    lessonType = LessonType.UNKNOWN,
                                    contents = convertContent(
                                        freeCourseLessonsNumber,
                                        contentItem.lesson!!.contentId
                                    ),
                                    courseLessonStatus = CourseLessonStatus.IN_PROGRESS,
                                    lessonContentId = contentItem.lesson!!.contentId,
                                    badge = contentItem.lesson!!.badge,
                                    analytic = contentItem.lesson!!.analytic
                                )
                            )
                        )

                    // The difficulty level is copied unchanged and must be present.
                    ContentType.DIFFICULTY_LEVEL -> contentItems.add(
                        DifficultyLevelContentItem(
                            id = contentItem.id,
                            type = ContentType.DIFFICULTY_LEVEL,
                            level = contentItem.difficultyLevel!!,
                        )
                    )

                    // Each topic becomes a CourseItem with the same mapping as the COURSE branch.
                    // An empty topics list yields a TopicsContentItem with no courses, while a
                    // missing list throws.
                    ContentType.TOPICS -> {
                        val courseItems = ArrayList<CourseItem>()
                        for (course in contentItem.topics!!) {
                            courseItems.add(
                                CourseItem(
                                    courseName = getResourceString(course.courseName),
                                    courseDescription = getResourceString(
                                        course.courseDescription
                                    ),
                                    courseFullName = getResourceString(course.courseFullName),
                                    courseLongDescription = getResourceString(
                                        course.courseLongDescription
                                    ),
                                    coursePicture = course.coursePicture,
                                    id = course.id,
                                    isAvailable = true,
                                    courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                                    courseType = courseTypeFromCode(course.courseType)
                                )
                            )
                        }
                        contentItems.add(
                            TopicsContentItem(
                                contentItem.id,
                                ContentType.TOPICS,
                                courseItems
                            )
                        )
                    }

                    // Each thing keeps its name, has its type string parsed by
                    // parseRecommendedProductType, and stays in JSON order.
                    ContentType.THINGS -> {
                        val thingItems = ArrayList<ThingItem>()
                        for (thingApi in contentItem.things!!) {
                            thingItems.add(
                                ThingItem(
                                    thingApi.name,
                                    parseRecommendedProductType(thingApi.type),
                                )
                            )
                        }
                        contentItems.add(
                            ThingContentItem(
                                contentItem.id, ContentType.THINGS, thingItems
                            )
                        )
                    }

                    // The lesson is optional here, and without one the forum item has a null
                    // lessonItem. With one, caption supplies both title and description,
                    // lessonType is parsed rather than fixed to UNKNOWN, and steps start empty.
                    // The lesson's contents are loaded before the language check, so they are
                    // built even when the item is then left out.
                    ContentType.FORUM -> {
                        val lessonItemEquivalent: LessonItem? =
                            if (contentItem.lesson != null) LessonItem(
                                freeCourseLessonsNumber,
                                lessonId = contentItem.lesson!!.lessonId,
                                lessonTitle = getResourceString(contentItem.lesson!!.caption),
                                lessonDescription = getResourceString(contentItem.lesson!!.caption),
                                isFree = contentItem.lesson!!.isFree,
                                previewImage = contentItem.lesson!!.previewImage,
                                lessonType = lessonTypeFromCode(contentItem.lesson!!.lessonType),
                                contents = convertContent(
                                    freeCourseLessonsNumber,
                                    contentItem.lesson!!.contentId
                                ),
                                courseLessonStatus = CourseLessonStatus.IN_PROGRESS,
                                lessonContentId = contentItem.lesson!!.contentId,
                                steps = emptyList(),
                                helpCourseId = contentItem.lesson!!.helpCourseId,
                                analytic = contentItem.lesson!!.analytic,
                            ) else null
                        // Forums are shown for English; other languages only get items without a forum
                        if (resourceManager.getString(R.string.language) == "en") {
                            // The language string must equal "en" exactly, so a value such as
                            // "en-US" takes the other branch.
                            contentItems.add(
                                ForumLessonContentItem(
                                    id6 = contentItem.id,
                                    type6 = ContentType.FORUM,
                                    title = getResourceString(contentItem.title!!),
                                    discussionForum = contentItem.discussionForum,
                                    lessonItem = lessonItemEquivalent
                                )
                            )
                        } else {
                            // The item added in this branch always has a null discussionForum.
                            // Otherwise it is built the same way as in the English branch.
                            if (contentItem.discussionForum == null) {
                                contentItems.add(
                                    ForumLessonContentItem(
                                        id6 = contentItem.id,
                                        type6 = ContentType.FORUM,
                                        title = getResourceString(contentItem.title!!),
                                        discussionForum = contentItem.discussionForum,
                                        lessonItem = lessonItemEquivalent
                                    )
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // Entries whose type has no branch above reach the empty else and add nothing, so the
        // returned list can be shorter than contentList.
        return contentItems
    }

    /** The workout type is stored by its course id (its durationMinutes, 38 or 36). */
    fun toWorkoutCompleteInfo(item: WorkoutCompleteItem) =
        WorkoutCompleteInfo(item.lastCompleteTimeInMillis, item.workoutType?.durationMinutes, item.dayComplete)

    /**
     * Timestamp and day flag pass straight through, and the workout type is recovered by looking
     * courseId up in WorkoutType.byDuration. A null workoutType is saved by toWorkoutCompleteInfo
     * as a null courseId, so the round trip restores a type only when byDuration holds an entry
     * for the stored value.
     */
    fun toWorkoutCompleteItem(info: WorkoutCompleteInfo) =
        WorkoutCompleteItem(info.lastCompleteTimeInMillis, WorkoutType.byDuration[info.courseId], info.dayComplete)

    /**
     * Resolves a string resource by its name. An id of 0 is treated as not found and gives an
     * empty string instead of an error, so a misspelled name such as "lesson_intr" shows as blank
     * text.
     */
    fun getResourceString(s: String): String {
        val id: Int = resourceManager.getIdentifier(s, "string")
        return if (id != 0) resourceManager.getString(id) else ""
    }
}
