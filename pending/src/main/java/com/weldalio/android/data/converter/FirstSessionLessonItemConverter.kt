/*
 * Builds the in-memory course view model for the first session from a `Course` data object, JSON
 * content files and stored lesson progress. `convert` walks the optional intro lesson and then
 * each course lesson, and turns each one into a `LessonItem`. For that it calls `convertContent`
 * and `convertSteps`, which load `courses/<name>.json` through the inherited `loadModel`, and it
 * reads progress from `FirstSessionLessonDao`. `convertContent` and its list-based twin
 * `convertContentItem` switch on the content type's enum ordinal to build typed domain content
 * items, recursing into nested lessons. All user-facing text goes through `resolveString`, which
 * treats stored strings as names of Android string resources.
 */
package com.weldalio.android.data.converter

import entities.LessonProgress

import com.weldalio.android.models.data.Content
import com.weldalio.android.models.data.ContentItem
import com.weldalio.android.models.data.ContentStepContainer
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.data.Lesson
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ClosedVideoContentItem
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
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.ThingContentItem
import com.weldalio.android.models.domain.ThingItem
import com.weldalio.android.models.domain.TopicsContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.models.domain.toButtonType
import com.weldalio.android.models.domain.toContentType
import com.weldalio.android.models.domain.toCourseType
import com.weldalio.android.models.domain.toImageType
import com.weldalio.android.models.domain.toLessonType
import com.weldalio.android.models.domain.toRecommendedProductType
import com.weldalio.android.models.domain.toTextType

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import repository.BaseRepository

import app.analytics.ResourceProvider
import converters.ProblemConverter

import dao.FirstSessionLessonDao

/**
 * Extends `BaseRepository` to gain `loadModel`, which every loader here uses; `course` may be null
 * at construction, but `convert` and the forum-lesson branches require it to be set.
 */
class FirstSessionLessonItemConverter(
    private val course: Course?,
    private val resourceManager: ResourceProvider,
    private val firstSessionLessonDao: FirstSessionLessonDao,
) : BaseRepository() {

    /**
     * Returns a `CourseContainer` whose `lessons` list holds the intro lesson first, if present,
     * followed by the course lessons in their list order; the list is not sorted by `order`.
     */
    suspend fun convert(): CourseContainer {

        // `course!!` makes a non-null course a precondition: a null course throws
        // `NullPointerException` before any work is done, and inside the block `grade`, `lessons`
        // and `name` refer to the course's own members.
        with(course!!) {
            val lessonItems: MutableList<LessonItem> = mutableListOf()

            // The intro lesson is optional; when it is absent the result simply starts with the
            // first regular lesson.
            val introductoryLesson: Lesson? = this.introLesson
            if (introductoryLesson != null) {
                // The intro item uses the resolved lesson title as both title and subtitle, is
                // always marked `INTERNAL_LESSON`, and gets no steps, goal or step contents,
                // unlike the regular lessons below.
                lessonItems.add(
                    element = LessonItem(
                        grade = this.grade,
                        order = introductoryLesson.order,
                        title = introductoryLesson.title.resolveString(),
                        subtitle = introductoryLesson.title.resolveString(),
                        moji = introductoryLesson.moji,
                        color = introductoryLesson.color,
                        lessonType = LessonType.INTERNAL_LESSON,
                        content = convertContent(introductoryLesson.contentFileName),
                        status = firstSessionLessonDao.getLessonProgress(
                            grade,
                            introductoryLesson.order
                        ).toStatus(),
                        contentFileName = introductoryLesson.contentFileName
                    )
                )
            }

            // An index loop is used because the display number in the title comes from the
            // position in `lessons`, not from the lesson's `order` field.
            for (i in lessons.indices) {

                val lesson = lessons[i]
                // The raw type string from the data model is mapped to the `LessonType` enum,
                // whose ordinal then selects the title prefix.
                val lessonType: LessonType = lesson.type.toLessonType()
                // the title prefix depends on the position of the type in LessonType
                val baseTitle = when (lessonType.ordinal) {
                    // Ordinals 0, 6 and 7 share one prefix string and ordinals 1 and 3 share
                    // another. Ordinals 4 and 5, and any above 11, fall to the empty prefix.
                    0, 6, 7 -> resourceManager.getString(2131953784)
                    1, 3 -> resourceManager.getString(2131953261)
                    2 -> resourceManager.getString(2131955604)
                    8 -> resourceManager.getString(2131955210)
                    9 -> resourceManager.getString(2131953088)
                    10 -> resourceManager.getString(2131953094)
                    11 -> resourceManager.getString(2131953089)
                    else -> ""
                }
                // The title is the prefix, a space and the 1-based position. For example, the
                // third lesson (`i` = 2) of a type with ordinal 2 gets the resource-2131955604
                // string followed by " 3". A type without a prefix leaves only the space and the
                // number.
                val title = baseTitle + " " + (i + 1)

                // A regular lesson keeps the course's `grade` in `grade` and puts the lesson's own
                // `grade` in `coordinate`. `goal` and `preparationVideoLink` are passed through
                // unresolved. The same content file is loaded twice, once by `convertContent` and
                // once by `convertSteps`.
                lessonItems.add(
                    element = LessonItem(
                        grade = grade,
                        order = lesson.order,
                        title = title,
                        subtitle = lesson.title.resolveString(),
                        moji = lesson.moji,
                        color = lesson.color,
                        lessonType = lessonType,
                        content = convertContent(lesson.contentFileName),
                        status = firstSessionLessonDao.getLessonProgress(
                            grade,
                            lesson.order
                        ).toStatus(),
                        steps = convertSteps(lesson.contentFileName),
                        contentFileName = lesson.contentFileName,
                        goal = lesson.goal,
                        coordinate = lesson.grade,
                        obstacle = lesson.obstacle,
                        preparationVideoLink = lesson.preparationVideoLink
                    )
                )

            }

            // `progress` is always 0 here. `total` counts only `lessons`, so a course with an
            // intro lesson and 5 lessons yields 6 items but a total of 5.
            return CourseContainer(
                id = grade,
                name = name.resolveString(),
                lessons = lessonItems,
                progress = 0,
                total = lessons.size
            )
        }
    }

    /**
     * Loads the content file named by `id` and converts each raw item into a domain content item.
     * A missing content object or a null item list yields an empty list.
     */
    private suspend fun convertContent(id: String): ArrayList<com.weldalio.android.models.domain.ContentItem> {
        // The fully qualified type distinguishes the domain `ContentItem` from the imported
        // data-layer `ContentItem`.
        val contentItems: ArrayList<com.weldalio.android.models.domain.ContentItem> = arrayListOf()
        // The anonymous `TypeToken` subclass captures the full generic type at runtime, so Gson
        // can deserialize into `Content` without type erasure.
        val type: Type = object : TypeToken<Content>() {}.type
        // The path is always `courses/<id>.json`. The `as Content?` cast throws
        // `ClassCastException` if `loadModel` returns a non-null object of another type.
        val content: Content? = loadModel("courses/${id}.json", type) as Content?
        val items = content?.items ?: return contentItems

        for (contentItem in items) {
            // Dispatch uses the enum's ordinal, so reordering `ContentType` changes which branch
            // each type takes.
            val contentType: ContentType = contentItem.type.toContentType()
            // branches follow the position of the type in ContentType
            when (contentType.ordinal) {
                // Text items use `text` and `textType`. Both must be present, since `!!` throws on
                // null, and `textColor` is left null.
                0 -> {
                    contentItems.add(
                        TextContentItem(
                            position = contentItem.position,
                            type = contentType,
                            text = contentItem.text!!.resolveString(),
                            textType = contentItem.textType!!.toTextType(),
                            textColor = null
                        )
                    )
                }

                // Video items require all four video fields and always start at 0 seconds in the
                // `NO_PLAY` state, so no playback position is restored from the data.
                1 -> {
                    contentItems.add(
                        VideoContentItem(
                            position = contentItem.position,
                            type = contentType,
                            link = contentItem.videoLink!!,
                            backgroundColor = contentItem.backgroundColor!!,
                            isMediaAttached = contentItem.isMediaAttached!!,
                            aspectRatio = contentItem.videoAspectRatio!!,
                            startSeconds = 0L,
                            videoState = VideoState.NO_PLAY
                        )
                    )
                }

                // Image items need `aspectRatio`, `img` and `imgType`. The image type string is
                // mapped through `toImageType`.
                2 -> {
                    contentItems.add(
                        ImageContentItem(
                            position = contentItem.position,
                            type = contentType,
                            aspectRatio = contentItem.aspectRatio!!,
                            img = contentItem.img!!,
                            imgType = contentItem.imgType!!.toImageType()
                        )
                    )
                }

                // The button label comes from the item's `title` field, not from `text`.
                3 -> {
                    contentItems.add(
                        ButtonContentItem(
                            position = contentItem.position,
                            type = contentType,
                            text = contentItem.title!!.resolveString(),
                            buttonType = contentItem.buttonType!!.toButtonType()
                        )
                    )
                }

                // A nested lesson here gets grade 0, an empty title, type `UNKNOWN` and
                // `NOT_STARTED` without a DAO lookup. Only its content is converted, by recursing
                // into `convertContent` with the nested file name, so a chain of references is
                // converted depth first.
                4 -> {
                    val lesson = contentItem.lesson!!
                    contentItems.add(
                        LessonContentItem(
                            position = contentItem.position,
                            type = contentType,
                            item = LessonItem(
                                grade = 0,
                                order = lesson.order,
                                title = "",
                                subtitle = lesson.title.resolveString(),
                                moji = lesson.moji,
                                color = lesson.color,
                                lessonType = LessonType.UNKNOWN,
                                content = convertContent(lesson.contentFileName),
                                status = CourseLessonStatus.NOT_STARTED,
                                contentFileName = lesson.contentFileName
                            )
                        )
                    )
                }

                // Both inner items reuse the outer item's position and its closed-video content
                // type rather than the plain video or button type. The raw item must carry both
                // `video` and `button`.
                5 -> {
                    contentItems.add(
                        ClosedVideoContentItem(
                            position = contentItem.position,
                            type = contentType,
                            videoContentItem = contentItem.video!!.let { video ->
                                VideoContentItem(
                                    position = contentItem.position,
                                    type = contentType,
                                    link = video.videoLink!!,
                                    backgroundColor = video.backgroundColor!!,
                                    isMediaAttached = video.isMediaAttached!!,
                                    aspectRatio = video.videoAspectRatio!!,
                                    startSeconds = 0L,
                                    videoState = VideoState.NO_PLAY
                                )
                            },
                            buttonContentItem = contentItem.button!!.let { button ->
                                ButtonContentItem(
                                    position = contentItem.position,
                                    type = contentType,
                                    text = button.title!!.resolveString(),
                                    buttonType = button.buttonType!!.toButtonType()
                                )
                            }
                        )
                    )
                }

                // Link items need `title`, `icon` and `link`. `product` is built by
                // `ProblemConverter` only when `problem` is present and stays null otherwise.
                6 -> {
                    contentItems.add(
                        LinkContentItem(
                            position = contentItem.position,
                            type = contentType,
                            text = contentItem.title!!.resolveString(),
                            icon = contentItem.icon!!,
                            product = contentItem.problem?.let { ProblemConverter(null, resourceManager).convert(it) },
                            link = contentItem.link!!
                        )
                    )
                }

                // A forum entry may carry a full lesson. When it does, the lesson is converted
                // with the course's grade, stored progress, steps, resolved goal and video link,
                // and the step contents from `stepsFileName`. This branch requires `course` to be
                // non-null.
                7 -> {
                    val lesson = contentItem.lesson
                    val lessonItem = if (lesson != null) {
                        LessonItem(
                            grade = course!!.grade,
                            order = lesson.order,
                            title = lesson.title.resolveString(),
                            subtitle = lesson.title.resolveString(),
                            moji = lesson.moji,
                            color = lesson.color,
                            lessonType = lesson.type.toLessonType(),
                            content = convertContent(lesson.contentFileName),
                            status = firstSessionLessonDao.getLessonProgress(
                                course!!.grade,
                                lesson.order
                            ).toStatus(),
                            contentFileName = lesson.contentFileName,
                            steps = convertSteps(lesson.contentFileName),
                            goal = lesson.goal.resolveString(),
                            preparationVideoLink = lesson.preparationVideoLink.resolveString(),
                            coordinate = lesson.grade,
                            obstacle = lesson.obstacle,
                            stepContents = convertContentSteps(lesson.stepsFileName)
                        )
                    } else {
                        // Without a nested lesson the forum entry is still emitted, with a null
                        // `lesson`.
                        null
                    }

                    // the locale string decides whether entries with a forum link are shown
                    if (resourceManager.getString(2131953775) == "en" || contentItem.forumLink == null) {
                        // The lesson above is converted, including file loads and DAO reads,
                        // before this check runs, so that work is done even when the entry is then
                        // dropped.
                        contentItems.add(
                            element = ForumLessonContentItem(
                                position = contentItem.position,
                                type = contentType,
                                title = contentItem.title!!.resolveString(),
                                forumLink = contentItem.forumLink,
                                lesson = lessonItem
                            )
                        )
                    }
                }

                // There is no branch for ordinal 8, so items of that type reach `else` and are
                // omitted from the result. A linked course is shown as published and not started,
                // regardless of any stored state.
                9 -> {
                    val linkedCourse = contentItem.course!!
                    contentItems.add(
                        CourseContentItem(
                            contentItem.position,
                            contentType,
                            CourseItem(
                                id = linkedCourse.name.resolveString(),
                                title = linkedCourse.title.resolveString(),
                                subtitle = linkedCourse.subtitle.resolveString(),
                                description = linkedCourse.description.resolveString(),
                                backgroundColor = linkedCourse.backgroundColor,
                                grade = linkedCourse.grade,
                                isCoursePublished = true,
                                progressStatus = CourseLessonStatus.NOT_STARTED,
                                courseType = linkedCourse.type.toCourseType()
                            )
                        )
                    )
                }

                // Unlike ordinal 4, this nested lesson uses its own `grade`, which must be
                // non-null, both for the item and for the progress lookup. Its title is one fixed
                // resource string instead of a numbered one.
                10 -> {
                    val lesson = contentItem.lesson!!
                    contentItems.add(
                        LessonContentItem(
                            position = contentItem.position,
                            type = contentType,
                            item = LessonItem(
                                grade = lesson.grade!!,
                                order = lesson.order,
                                title = resourceManager.getString(2131953784),
                                subtitle = lesson.title.resolveString(),
                                moji = lesson.moji,
                                color = lesson.color,
                                lessonType = LessonType.UNKNOWN,
                                content = convertContent(lesson.contentFileName),
                                status = firstSessionLessonDao.getLessonProgress(
                                    lesson.grade!!,
                                    lesson.order
                                ).toStatus(),
                                contentFileName = lesson.contentFileName
                            )
                        )
                    )
                }

                // `level` must be present; it is passed through unchanged.
                11 -> {
                    contentItems.add(
                        DifficultyLevelContentItem(
                            position = contentItem.position,
                            type = contentType,
                            level = contentItem.level!!
                        )
                    )
                }

                // Each topic course becomes a `CourseItem` with the same fixed published flag and
                // not-started status as in ordinal 9. The lambda parameter `course` shadows the
                // class property of the same name inside the mapping.
                12 -> {
                    contentItems.add(
                        TopicsContentItem(
                            position = contentItem.position,
                            type = contentType,
                            topics = contentItem.topics!!
                                .mapTo(arrayListOf()) { course ->
                                    CourseItem(
                                        id = course.name.resolveString(),
                                        title = course.title.resolveString(),
                                        subtitle = course.subtitle.resolveString(),
                                        description = course.description.resolveString(),
                                        backgroundColor = course.backgroundColor,
                                        grade = course.grade,
                                        isCoursePublished = true,
                                        progressStatus = CourseLessonStatus.NOT_STARTED,
                                        courseType = course.type.toCourseType()
                                    )
                                }
                        )
                    )
                }

                // Each raw thing keeps its `type` string as is. Only its product type is mapped
                // through `toRecommendedProductType`.
                13 -> {
                    contentItems.add(
                        ThingContentItem(
                            position = contentItem.position,
                            type = contentType,
                            things = contentItem.things!!
                                .mapTo(arrayListOf()) {
                                    // `mapTo(arrayListOf())` keeps the input order and produces a
                                    // new `ArrayList` of the same length as `things`.
                                    ThingItem(
                                        type = it.type,
                                        productType = it.productType.toRecommendedProductType()
                                    )
                                }
                        )
                    )
                }

                else -> {
                }
            }
        }

        // The items come back in the file's order. `position` values are copied through but are
        // not used to sort.
        return contentItems
    }

    /**
     * Performs the same ordinal dispatch as `convertContent`, but on an already loaded list of raw
     * items, which is how `convertContentSteps` converts each step. The nested-lesson branches
     * still load their own files through `convertContent`.
     */
    private suspend fun convertContentItem(list: List<ContentItem>): List<com.weldalio.android.models.domain.ContentItem> {
        val contentItems: ArrayList<com.weldalio.android.models.domain.ContentItem> = arrayListOf()
        for (contentItem in list) {
            // As in `convertContent`, the ordinal decides the branch, and ordinal 8 and unknown
            // values are skipped.
            val contentType: ContentType = contentItem.type.toContentType()
            // branches follow the position of the type in ContentType
            when (contentType.ordinal) {
                0 -> {
                    contentItems.add(
                        TextContentItem(
                            position = contentItem.position,
                            type = contentType,
                            text = contentItem.text!!.resolveString(),
                            textType = contentItem.textType!!.toTextType(),
                            textColor = null
                        )
                    )
                }

                1 -> {
                    contentItems.add(
                        VideoContentItem(
                            position = contentItem.position,
                            type = contentType,
                            link = contentItem.videoLink!!,
                            backgroundColor = contentItem.backgroundColor!!,
                            isMediaAttached = contentItem.isMediaAttached!!,
                            aspectRatio = contentItem.videoAspectRatio!!,
                            startSeconds = 0L,
                            videoState = VideoState.NO_PLAY
                        )
                    )
                }

                2 -> {
                    contentItems.add(
                        ImageContentItem(
                            position = contentItem.position,
                            type = contentType,
                            aspectRatio = contentItem.aspectRatio!!,
                            img = contentItem.img!!,
                            imgType = contentItem.imgType!!.toImageType()
                        )
                    )
                }

                3 -> {
                    contentItems.add(
                        ButtonContentItem(
                            position = contentItem.position,
                            type = contentType,
                            text = contentItem.title!!.resolveString(),
                            buttonType = contentItem.buttonType!!.toButtonType()
                        )
                    )
                }

                // Nested lessons here go back to `convertContent`, not to this method, because
                // they are referenced by file name.
                4 -> {
                    val lesson = contentItem.lesson!!
                    contentItems.add(
                        LessonContentItem(
                            position = contentItem.position,
                            type = contentType,
                            item = LessonItem(
                                grade = 0,
                                order = lesson.order,
                                title = "",
                                subtitle = lesson.title.resolveString(),
                                moji = lesson.moji,
                                color = lesson.color,
                                lessonType = LessonType.UNKNOWN,
                                content = convertContent(lesson.contentFileName),
                                status = CourseLessonStatus.NOT_STARTED,
                                contentFileName = lesson.contentFileName
                            )
                        )
                    )
                }

                5 -> {
                    contentItems.add(
                        ClosedVideoContentItem(
                            position = contentItem.position,
                            type = contentType,
                            videoContentItem = contentItem.video!!.let { video ->
                                VideoContentItem(
                                    position = contentItem.position,
                                    type = contentType,
                                    link = video.videoLink!!,
                                    backgroundColor = video.backgroundColor!!,
                                    isMediaAttached = video.isMediaAttached!!,
                                    aspectRatio = video.videoAspectRatio!!,
                                    startSeconds = 0L,
                                    videoState = VideoState.NO_PLAY
                                )
                            },
                            buttonContentItem = contentItem.button!!.let { button ->
                                ButtonContentItem(
                                    position = contentItem.position,
                                    type = contentType,
                                    text = button.title!!.resolveString(),
                                    buttonType = button.buttonType!!.toButtonType()
                                )
                            }
                        )
                    )
                }

                6 -> {
                    contentItems.add(
                        LinkContentItem(
                            position = contentItem.position,
                            type = contentType,
                            text = contentItem.title!!.resolveString(),
                            icon = contentItem.icon!!,
                            product = contentItem.problem?.let { ProblemConverter(null, resourceManager).convert(it) },
                            link = contentItem.link!!
                        )
                    )
                }

                // This forum-lesson conversion differs from the one in `convertContent`: it sets
                // no `goal`, `preparationVideoLink` or `stepContents`, so nested step containers
                // are not expanded inside step content.
                7 -> {
                    val lesson = contentItem.lesson
                    val lessonItem = if (lesson != null) {
                        LessonItem(
                            grade = course!!.grade,
                            order = lesson.order,
                            title = lesson.title.resolveString(),
                            subtitle = lesson.title.resolveString(),
                            moji = lesson.moji,
                            color = lesson.color,
                            lessonType = lesson.type.toLessonType(),
                            content = convertContent(lesson.contentFileName),
                            status = firstSessionLessonDao.getLessonProgress(
                                course!!.grade,
                                lesson.order
                            ).toStatus(),
                            contentFileName = lesson.contentFileName,
                            steps = convertSteps(lesson.contentFileName),
                            coordinate = lesson.grade,
                            obstacle = lesson.obstacle,
                        )
                    } else {
                        // A forum entry without a lesson still produces an item with a null
                        // `lesson`.
                        null
                    }

                    // the locale string decides whether entries with a forum link are shown
                    if (resourceManager.getString(2131953775) == "en" || contentItem.forumLink == null) {
                        contentItems.add(
                            element = ForumLessonContentItem(
                                position = contentItem.position,
                                type = contentType,
                                title = contentItem.title!!.resolveString(),
                                forumLink = contentItem.forumLink,
                                lesson = lessonItem
                            )
                        )
                    }
                }

                9 -> {
                    val linkedCourse = contentItem.course!!
                    contentItems.add(
                        CourseContentItem(
                            contentItem.position,
                            contentType,
                            CourseItem(
                                id = linkedCourse.name.resolveString(),
                                title = linkedCourse.title.resolveString(),
                                subtitle = linkedCourse.subtitle.resolveString(),
                                description = linkedCourse.description.resolveString(),
                                backgroundColor = linkedCourse.backgroundColor,
                                grade = linkedCourse.grade,
                                isCoursePublished = true,
                                progressStatus = CourseLessonStatus.NOT_STARTED,
                                courseType = linkedCourse.type.toCourseType()
                            )
                        )
                    )
                }

                // Requires `lesson.grade` to be non-null, as in the matching `convertContent`
                // branch.
                10 -> {
                    val lesson = contentItem.lesson!!
                    contentItems.add(
                        LessonContentItem(
                            position = contentItem.position,
                            type = contentType,
                            item = LessonItem(
                                grade = lesson.grade!!,
                                order = lesson.order,
                                title = resourceManager.getString(2131953784),
                                subtitle = lesson.title.resolveString(),
                                moji = lesson.moji,
                                color = lesson.color,
                                lessonType = LessonType.UNKNOWN,
                                content = convertContent(lesson.contentFileName),
                                status = firstSessionLessonDao.getLessonProgress(
                                    lesson.grade!!,
                                    lesson.order
                                ).toStatus(),
                                contentFileName = lesson.contentFileName
                            )
                        )
                    )
                }

                11 -> {
                    contentItems.add(
                        DifficultyLevelContentItem(
                            position = contentItem.position,
                            type = contentType,
                            level = contentItem.level!!
                        )
                    )
                }

                12 -> {
                    contentItems.add(
                        TopicsContentItem(
                            position = contentItem.position,
                            type = contentType,
                            topics = contentItem.topics!!
                                .mapTo(arrayListOf()) { course ->
                                    CourseItem(
                                        id = course.name.resolveString(),
                                        title = course.title.resolveString(),
                                        subtitle = course.subtitle.resolveString(),
                                        description = course.description.resolveString(),
                                        backgroundColor = course.backgroundColor,
                                        grade = course.grade,
                                        isCoursePublished = true,
                                        progressStatus = CourseLessonStatus.NOT_STARTED,
                                        courseType = course.type.toCourseType()
                                    )
                                }
                        )
                    )
                }

                13 -> {
                    contentItems.add(
                        ThingContentItem(
                            position = contentItem.position,
                            type = contentType,
                            things = contentItem.things!!
                                .mapTo(arrayListOf()) {
                                    ThingItem(
                                        type = it.type,
                                        productType = it.productType.toRecommendedProductType()
                                    )
                                }
                        )
                    )
                }

                else -> {
                }
            }
        }
        // Returns the converted items in input order; an empty input list gives an empty result.
        return contentItems
    }

    /**
     * Loads a step container from `courses/<id>.json` and converts each step's item list into a
     * `ContentStepItem`. A missing container or step list yields an empty list.
     */
    private suspend fun convertContentSteps(id: String): List<ContentStepItem> {
        val stepItems: ArrayList<ContentStepItem> = arrayListOf()
        // The `TypeToken` captures `ContentStepContainer` so `loadModel` can deserialize this
        // different model type from the same path scheme.
        val type: Type = object : TypeToken<ContentStepContainer>() {}.type
        // The cast throws if `loadModel` returns a non-null object of another type.
        val contentStepContainer: ContentStepContainer? =
            loadModel("courses/${id}.json", type) as ContentStepContainer?

        contentStepContainer?.steps?.forEach { contentStep ->
            stepItems.add(
                ContentStepItem(
                    stepId = contentStepContainer.stepId,
                    content = convertContentItem(contentStep.items ?: listOf())
                )
            )
        }

        // Steps keep the order they have in the container.
        return stepItems
    }

    /**
     * Treats the receiver as the name of an Android string resource and returns that resource's
     * text. For example, a stored "lesson_title" resolves only if a string resource with that name
     * exists.
     */
    private fun String?.resolveString(): String {
        // A null name resolves to an empty result instead of throwing, so optional fields can pass
        // through here safely.
        this ?: return ""

        // `getIdentifier` looks the name up among resources of type "string" and returns 0 when
        // there is no match.
        val id: Int = resourceManager.getIdentifier(this, "string")
        // Only a non-zero id is passed to `getString`; a literal text that is not a resource name
        // would otherwise fail the lookup.
        if (id != 0) {
            return resourceManager.getString(id)
        }

        // An unknown name yields an empty result, so raw text stored in the JSON is never shown as
        // is.
        return ""
    }

    /**
     * Builds the lesson's step list from the same `courses/<id>.json` file that `convertContent`
     * reads. Unlike the other loaders, this one is not `suspend`.
     */
    private fun convertSteps(id: String): ArrayList<StepItem> {
        val steps: MutableList<StepItem> = mutableListOf()
        // Uses the `Content` model again, so the step list and the content items are read from one
        // file format.
        val type: Type = object : TypeToken<Content>() {}.type
        val content: Content? = loadModel("courses/${id}.json", type) as Content?

        if (content?.steps != null) {
            // For each step, the order and icon name are copied, the description is resolved, and
            // the optional video becomes a `VideoContentItem` typed as `VIDEO` at 0 seconds.
            // `isNeedToShowAsNew` is always false.
            content.steps?.forEach { step ->
                steps.add(
                    element = StepItem(
                        order = step.order,
                        description = step.description.resolveString(),
                        iconName = step.iconName,
                        narrativeResponse = step.narrativeResponse?.also { narrative ->
                            narrative.buttons.forEach { button ->
                                button.text = button.text.resolveString()
                            }
                        },
                        videoContent = step.video?.let { video ->
                            VideoContentItem(
                                position = video.position,
                                type = ContentType.VIDEO,
                                link = video.videoLink!!,
                                backgroundColor = video.backgroundColor!!,
                                isMediaAttached = video.isMediaAttached!!,
                                aspectRatio = video.videoAspectRatio!!,
                                startSeconds = 0L,
                                videoState = VideoState.NO_PLAY
                            )
                        },
                        isNeedToShowAsNew = false
                    )
                )
            }
        }

        // Returns the collected steps in file order; a file without steps gives an empty list.
        return steps as ArrayList<StepItem>
    }

    /**
     * Maps a stored progress record to a lesson status. A null record, such as a lesson that was
     * never opened, counts as not started.
     */
    private fun LessonProgress?.toStatus(): CourseLessonStatus {
        // The safe call turns a null record into a null state, which falls through to `else`.
        return when (this?.state) {
            // State 0 and any value outside 0 to 2 both map to `NOT_STARTED`.
            0 -> {
                CourseLessonStatus.NOT_STARTED
            }

            // State 1 means completed; it is the only value that gives `COMPLETED`.
            1 -> {
                CourseLessonStatus.COMPLETED
            }

            // State 2 means in progress. For example, a record with state 2 shows the lesson as
            // `IN_PROGRESS`.
            2 -> {
                CourseLessonStatus.IN_PROGRESS
            }

            else -> {
                // Unknown states, such as 3 or a negative value, are not reported as errors; they
                // are shown as not started.
                CourseLessonStatus.NOT_STARTED
            }
        }
    }
}
