/*
 * Turns a course model and the JSON content files it points to into the domain items the app
 * shows. convert walks the optional welcome lesson and then each course lesson. For each one it
 * calls convertContent, convertSteps and convertContentSteps, which read courses/<hash>.json
 * through the inherited readJson and parse it as Content or as ContentStepContainer.
 * convertContent and convertContentItem map raw content items type by type into domain items, and
 * the branches that carry a lesson call convertContent again, so nested lessons are built eagerly.
 * Display strings go through localize, and lesson status comes from lessonDao lookups keyed by
 * course id and lesson id.
 */
package com.weldalio.android.data.converter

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
import com.weldalio.android.models.domain.buttonTypeOf
import com.weldalio.android.models.domain.contentTypeOf
import com.weldalio.android.models.domain.courseLessonStatusOf
import com.weldalio.android.models.domain.courseTypeOf
import com.weldalio.android.models.domain.imageSizeOf
import com.weldalio.android.models.domain.imageTypeOf
import com.weldalio.android.models.domain.lessonTypeOf
import com.weldalio.android.models.domain.recommendedProductTypeOf
import com.weldalio.android.models.domain.textTypeOf
import com.google.gson.reflect.TypeToken
import lb.BaseJsonConverter
import app.analytics.ResourceProvider
import u4.AppConverters
import v4.LessonDao

/**
 * The course, the resource lookup and the DAO are fixed for the whole conversion. course may be
 * null at construction, but convert and the FORUMLESSON branches dereference it with !!. Those
 * paths throw NullPointerException unless course is set.
 */
class LessonItemConverter(
    val course: Course?,
    val resources: ResourceProvider,
    val lessonDao: LessonDao
) : BaseJsonConverter() {

    /**
     * Builds the course container: the welcome lesson first if there is one, then one LessonItem
     * per entry in course.lessons, in list order. Each lesson's contents, steps and content steps
     * are read from the files its hashes name, and its status comes from the DAO row for
     * (course.id, lesson.id).
     */
    suspend fun convert(): CourseContainer {
        val lessonItems = arrayListOf<LessonItem>()

        // The welcome lesson is always typed INTERNAL_LESSON and gets no steps or content steps.
        // Its name and its description both come from localize(welcomeLesson.name).
        course!!.welcomeLesson?.let { welcomeLesson ->
            val lessonItem = LessonItem(
                lessonNumber = course.id,
                lessonViewNumber = welcomeLesson.id,
                name = localize(welcomeLesson.name),
                description = localize(welcomeLesson.name),
                isLocked = welcomeLesson.isLocked,
                duration = welcomeLesson.duration,
                lessonType = LessonType.INTERNAL_LESSON,
                contents = convertContent(welcomeLesson.hash),
                lessonStatus = courseLessonStatusOf(lessonDao.getLesson(course.id, welcomeLesson.id)),
                hash = welcomeLesson.hash
            )
            // It is added before the loop, so it always heads the list. It does not shift the
            // numbering below, which counts positions within course.lessons only.
            lessonItems.add(lessonItem)
        }

        // With an empty lessons list, only the welcome lesson (if present) is returned, and
        // lockedLessons below comes out as 0.
        if (course.lessons.isNotEmpty()) {
            course.lessons.forEachIndexed { position, lesson ->
                val lessonType = lessonTypeOf(lesson.type)
                // lessonNumber holds the course id and lessonViewNumber the lesson id; this same
                // pair is the key passed to lessonDao.getLesson.
                val lessonNumber = course.id
                val lessonViewNumber = lesson.id
                // Chooses the label that starts the visible name. Several types share one label,
                // for example USABLE and BEHAVIOR both use game_number. Any type not listed here
                // gets an empty prefix.
                val firstPrefix = when (lessonType) {
                    LessonType.USABLE_LESSON,
                    LessonType.BEHAVIOR_LESSON -> resources.getString(R.string.game_number)
                    LessonType.FUN_LESSON -> resources.getString(R.string.lesson_number)
                    LessonType.SIMPLE_LESSON -> resources.getString(R.string.trick)
                    LessonType.FLORA_LESSON,
                    LessonType.MASSAGE_LESSON -> resources.getString(R.string.lesson_number)
                    LessonType.FIRST_SESSION_TRAINING -> resources.getString(R.string.first_session_training)
                    LessonType.FIRST_SESSION_PLAY_LESSON -> resources.getString(R.string.first_session_playtime)
                    LessonType.FIRST_SESSION_LEARNING -> resources.getString(R.string.first_session_learning)
                    LessonType.PAID_LESSON -> resources.getString(R.string.skill)
                    LessonType.INTERNAL_LESSON -> resources.getString(R.string.lesson_number)
                    else -> ""
                }
                // Numbering is 1-based on list position, not on lesson.id. At position 2, a
                // FUN_LESSON is named with the lesson_number string followed by " 3". With an
                // empty prefix the name is just " 3", with a leading space.
                val name = "$firstPrefix ${position + 1}"
                // Because the visible name is generated, the stored lesson name only feeds the
                // description.
                val description = localize(lesson.name)
                val isLocked = lesson.isLocked
                val duration = lesson.duration
                // contents and steps both read courses/<lesson.hash>.json, each parsing the file
                // on its own call. stepContainers reads the file named by the separate
                // contentStepsHash.
                val contents = convertContent(lesson.hash)
                // courseLessonStatusOf maps whatever the DAO returns for this pair to a status, so
                // a missing row is handled there, not here.
                val lessonStatus = courseLessonStatusOf(
                    lessonDao.getLesson(course.id, lesson.id)
                )
                val steps = convertSteps(lesson.hash)
                val stepContainers = convertContentSteps(lesson.contentStepsHash)
                // iconName is filled from lesson.courseId and isTaskCompleted from the raw
                // taskCompleted flag. scoreKey and shareText are passed through without localize.
                val lessonItem =
                    LessonItem(
                        lessonNumber = lessonNumber,
                        lessonViewNumber = lessonViewNumber,
                        name = name,
                        description = description,
                        isLocked = isLocked,
                        duration = duration,
                        lessonType = lessonType,
                        contents = contents,
                        lessonStatus = lessonStatus,
                        hash = lesson.hash,
                        steps = steps,
                        isTaskCompleted = lesson.taskCompleted,
                        iconName = lesson.courseId,
                        shareText = lesson.shareText,
                        scoreKey = lesson.scoreKey,
                        contentSteps = stepContainers
                    )
                lessonItems.add(lessonItem)
            }
        }

        // finishedLessons counts the rows lessonDao.getLessons returns for this course id.
        // lockedLessons is the size of course.lessons, which leaves out the welcome lesson. For
        // example, 2 stored rows and 5 lessons give 2 and 5.
        return CourseContainer(
            lessonNumber = course.id,
            description = localize(course.description),
            lessons = lessonItems,
            finishedLessons = lessonDao.getLessons(course.id).size,
            lockedLessons = course.lessons.size
        )
    }

    /**
     * Reads courses/<contentHash>.json as Content and maps its contentItems, in order, into domain
     * items. If readJson gives null, the method returns the empty list at once. A null
     * contentItems list also leaves the result empty.
     */
    suspend fun convertContent(contentHash: String): List<ContentItem> {
        val items = arrayListOf<ContentItem>()
        // The anonymous TypeToken subclass keeps the full target type at runtime for Gson, so
        // readJson knows what to parse into.
        val content = readJson(
            "courses/$contentHash.json",
            object : TypeToken<Content>() {}.type
        ) as Content? ?: return items
        // Any type the when does not list falls into the empty else branch and is dropped
        // silently. Required fields are read with !!, so a listed type missing one throws
        // NullPointerException and aborts the whole conversion, not just this item.
        content.contentItems?.forEach { contentItem ->
            when (contentTypeOf(contentItem.type)) {
                // An embedded lesson gets lessonNumber 0, an empty name, type UNKNOWN and a fixed
                // NOT_STARTED status, with no DAO lookup. Its own contents come from recursing on
                // its hash, so the files decide how deep the nesting goes.
                ContentType.LESSON -> {
                    val lesson = contentItem.lesson!!
                    val lessonType = LessonType.UNKNOWN

                    val lessonItem = LessonItem(
                        lessonNumber = 0,
                        lessonViewNumber = lesson.id,
                        name = "",
                        description = localize(lesson.name),
                        isLocked = lesson.isLocked,
                        duration = lesson.duration,
                        lessonType = lessonType,
                        contents = convertContent(lesson.hash),
                        lessonStatus = CourseLessonStatus.NOT_STARTED,
                        hash = lesson.hash
                    )
                    items.add(
                        LessonContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            lesson = lessonItem
                        )
                    )
                }
                // The video fields come from the nested video object and the button fields from
                // the nested button object. The wrapper, the video and the button all reuse this
                // content item's id and type.
                ContentType.VIDEOLESSON -> {
                    // The unnamed 0L is passed by position between coverWidth and state, as in
                    // every VideoContentItem built in this class.
                    val videLesson = VideoContentItem(
                        id = contentItem.id,
                        contentType = contentTypeOf(contentItem.type),
                        previewUrl = contentItem.video!!.previewUrl!!,
                        videoUrl = contentItem.video!!.videoUrl!!,
                        coverHeight = contentItem.video!!.coverHeight!!,
                        coverWidth = contentItem.video!!.coverWidth!!,
                        0L,
                        state = VideoState.NO_PLAY
                    )
                    items.add(
                        ClosedVideoContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            videoItem = videLesson,
                            button = ButtonContentItem(
                                id = contentItem.id,
                                type = contentTypeOf(contentItem.type),
                                text = localize(contentItem.button!!.buttonText!!),
                                buttonType = buttonTypeOf(contentItem.button!!.buttonType!!)
                            )
                        )
                    )
                }
                // Both text and textType are required. The text is looked up as a resource name,
                // so a name with no matching resource becomes an empty string.
                ContentType.TEXT -> {
                    items.add(
                        TextContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            text = localize(contentItem.text!!),
                            textType = textTypeOf(contentItem.textType!!)
                        )
                    )
                }
                // imageUrl and tag are used as stored, without localize. This path sets no
                // imageSize, whereas convertContentItem does.
                ContentType.IMAGE -> {
                    items.add(
                        ImageContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            imageUrl = contentItem.imageUrl!!,
                            tag = contentItem.tag!!,
                            imageType = imageTypeOf(contentItem.imageType!!)
                        )
                    )
                }
                // Here the button text and type sit directly on the content item, unlike
                // VIDEOLESSON, where they come from a nested button object.
                ContentType.BUTTON -> {
                    items.add(
                        ButtonContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            text = localize(contentItem.buttonText!!),
                            buttonType = buttonTypeOf(contentItem.buttonType!!)
                        )
                    )
                }
                // A plain video reads its URLs and cover size from the item itself, not from a
                // nested video object, and starts in NO_PLAY.
                ContentType.VIDEO -> {
                    items.add(
                        VideoContentItem(
                            id = contentItem.id,
                            contentType = contentTypeOf(contentItem.type),
                            previewUrl = contentItem.previewUrl!!,
                            videoUrl = contentItem.videoUrl!!,
                            coverHeight = contentItem.coverHeight!!,
                            coverWidth = contentItem.coverWidth!!,
                            0L,
                            state = VideoState.NO_PLAY
                        )
                    )
                }
                ContentType.LINK -> {
                    // A recommended product is built only when the item has a problem, through a
                    // new AppConverters created with null as its first argument. Without a problem
                    // the link carries null.
                    val recommendedProduct: ProblemItem? = contentItem.problem?.let {
                        AppConverters(null, resources).convertRecommendedProduct(it)
                    }
                    // linkUrl and openInWebView are required. The url is kept as stored; only the
                    // label is localized.
                    items.add(
                        LinkContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            text = localize(contentItem.buttonText!!),
                            url = contentItem.linkUrl!!,
                            recommendedProductItem = recommendedProduct,
                            isOpenInWebView = contentItem.openInWebView!!
                        )
                    )
                }
                // The course card is always built with isAvailable true and status NOT_STARTED. No
                // progress is read from lessonDao for it, and every text field goes through
                // localize.
                ContentType.COURSE -> {
                    contentItem.course!!.let { course ->
                        items.add(
                            CourseContentItem(
                                id = contentItem.id,
                                type = contentTypeOf(contentItem.type),
                                course = CourseItem(
                                    description = localize(course.description),
                                    shortDescription = localize(course.shortDescription),
                                    about = localize(course.about),
                                    name = localize(course.name),
                                    color = course.color,
                                    isFullPrice = course.id,
                                    isAvailable = true,
                                    status = CourseLessonStatus.NOT_STARTED,
                                    courseType = courseTypeOf(course.type)
                                )
                            )
                        )
                    }
                }
                // Unlike LESSON, the target's courseId is required here. It serves both as
                // lessonNumber and as the key for the DAO status lookup, so the link may point
                // into another course. The name is the bare lesson_number string with no number
                // appended.
                ContentType.GOTO_LESSON -> {
                    val lesson = contentItem.lesson!!
                    val lessonType = LessonType.UNKNOWN

                    val lessonItem = LessonItem(
                        lessonNumber = lesson.courseId!!,
                        lessonViewNumber = lesson.id,
                        name = resources.getString(R.string.lesson_number),
                        description = localize(lesson.name),
                        isLocked = lesson.isLocked,
                        duration = lesson.duration,
                        lessonType = lessonType,
                        contents = convertContent(lesson.hash),
                        lessonStatus = courseLessonStatusOf(
                            lessonDao.getLesson(
                                lesson.courseId!!,
                                lesson.id
                            )
                        ),
                        hash = lesson.hash
                    )
                    items.add(
                        LessonContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            lesson = lessonItem
                        )
                    )
                }
                // The lesson is optional here. Without one, lessonItem stays null, and the forum
                // item is still added if the language test below passes. With one, course!! is
                // dereferenced, so a null course throws, and the lesson's steps and content steps
                // are read from its hashes.
                ContentType.FORUMLESSON -> {
                    // Declared as var because it is assigned inside the let lambda below.
                    var lessonItem: LessonItem? = null
                    contentItem.lesson?.let { lesson ->
                        lessonItem = LessonItem(
                            lessonNumber = course!!.id,
                            lessonViewNumber = lesson.id,
                            name = localize(lesson.name),
                            description = localize(lesson.name),
                            isLocked = lesson.isLocked,
                            duration = lesson.duration,
                            lessonType = lessonTypeOf(lesson.type),
                            contents = convertContent(lesson.hash),
                            lessonStatus = courseLessonStatusOf(
                                lessonDao.getLesson(course.id, lesson.id)
                            ),
                            hash = lesson.hash,
                            steps = convertSteps(lesson.hash),
                            iconName = lesson.courseId,
                            shareText = lesson.shareText,
                            contentSteps = convertContentSteps(lesson.contentStepsHash)
                        )
                    }
                    // Outside English only items without a forum URL are added
                    if (resources.getString(R.string.language) == "en" || contentItem.forumUrl == null) {
                        // buttonText is required even when url is null; url itself may be null and
                        // is passed on as is.
                        items.add(
                            ForumLessonContentItem(
                                id = contentItem.id,
                                type = contentTypeOf(contentItem.type),
                                buttonText = localize(contentItem.buttonText!!),
                                url = contentItem.forumUrl,
                                lesson = lessonItem
                            )
                        )
                    }
                }
                // Each thing keeps its text as stored, without localize, and maps its productType
                // through recommendedProductTypeOf. A null things list throws, but an empty one
                // yields an item with no things.
                ContentType.THINGS -> {
                    val thingItems = arrayListOf<ThingItem>()
                    contentItem.things!!.forEach { thing ->
                        thingItems.add(
                            ThingItem(
                                text = thing.text,
                                recommendedProductType = recommendedProductTypeOf(thing.productType)
                            )
                        )
                    }
                    items.add(
                        ThingContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            thingItems = thingItems
                        )
                    )
                }
                // Each listed course becomes a CourseItem built the same way as in the COURSE
                // branch, kept in list order.
                ContentType.COURSETOPICS -> {
                    val courseItems = arrayListOf<CourseItem>()
                    contentItem.courses!!.forEach { course ->
                        courseItems.add(
                            CourseItem(
                                description = localize(course.description),
                                shortDescription = localize(course.shortDescription),
                                about = localize(course.about),
                                name = localize(course.name),
                                color = course.color,
                                isFullPrice = course.id,
                                isAvailable = true,
                                status = CourseLessonStatus.NOT_STARTED,
                                courseType = courseTypeOf(course.type)
                            )
                        )
                    }
                    items.add(
                        TopicsContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            courses = courseItems
                        )
                    )
                }
                // difficultyLevel is required and passed through unchanged.
                ContentType.DIFFICULTYLEVEL -> {
                    items.add(
                        DifficultyLevelContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            value = contentItem.difficultyLevel!!
                        )
                    )
                }
                else -> {
                }
            }
        }
        // The returned order follows contentItems, minus the items dropped above.
        return items
    }

    /**
     * Does the same type-by-type mapping as convertContent, but on a list already in memory;
     * convertContentSteps feeds it each step's items. It differs in two branches only: IMAGE also
     * sets imageSize, and FORUMLESSON builds its lesson without contentSteps. An empty input list
     * gives an empty result.
     */
    suspend fun convertContentItem(contentItemsList: List<com.weldalio.android.models.data.ContentItem>): List<ContentItem> {
        val items = arrayListOf<ContentItem>()
        contentItemsList.forEach { contentItem ->
            when (contentTypeOf(contentItem.type)) {
                // Nested lessons still go through convertContent, so their own contents are read
                // from a file rather than from this list.
                ContentType.LESSON -> {
                    val lesson = contentItem.lesson!!
                    val lessonType = LessonType.UNKNOWN

                    val lessonItem = LessonItem(
                        lessonNumber = 0,
                        lessonViewNumber = lesson.id,
                        name = "",
                        description = localize(lesson.name),
                        isLocked = lesson.isLocked,
                        duration = lesson.duration,
                        lessonType = lessonType,
                        contents = convertContent(lesson.hash),
                        lessonStatus = CourseLessonStatus.NOT_STARTED,
                        hash = lesson.hash
                    )
                    items.add(
                        LessonContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            lesson = lessonItem
                        )
                    )
                }
                ContentType.VIDEOLESSON -> {
                    val videLesson = VideoContentItem(
                        id = contentItem.id,
                        contentType = contentTypeOf(contentItem.type),
                        previewUrl = contentItem.video!!.previewUrl!!,
                        videoUrl = contentItem.video!!.videoUrl!!,
                        coverHeight = contentItem.video!!.coverHeight!!,
                        coverWidth = contentItem.video!!.coverWidth!!,
                        0L,
                        state = VideoState.NO_PLAY
                    )
                    items.add(
                        ClosedVideoContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            videoItem = videLesson,
                            button = ButtonContentItem(
                                id = contentItem.id,
                                type = contentTypeOf(contentItem.type),
                                text = localize(contentItem.button!!.buttonText!!),
                                buttonType = buttonTypeOf(contentItem.button!!.buttonType!!)
                            )
                        )
                    )
                }
                ContentType.TEXT -> {
                    items.add(
                        TextContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            text = localize(contentItem.text!!),
                            textType = textTypeOf(contentItem.textType!!)
                        )
                    )
                }
                // imageSizeOf receives imageSize without !!, so a missing size goes to imageSizeOf
                // instead of throwing here.
                ContentType.IMAGE -> {
                    items.add(
                        ImageContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            imageUrl = contentItem.imageUrl!!,
                            tag = contentItem.tag!!,
                            imageType = imageTypeOf(contentItem.imageType!!),
                            imageSize = imageSizeOf(contentItem.imageSize)
                        )
                    )
                }
                ContentType.BUTTON -> {
                    items.add(
                        ButtonContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            text = localize(contentItem.buttonText!!),
                            buttonType = buttonTypeOf(contentItem.buttonType!!)
                        )
                    )
                }
                ContentType.VIDEO -> {
                    items.add(
                        VideoContentItem(
                            id = contentItem.id,
                            contentType = contentTypeOf(contentItem.type),
                            previewUrl = contentItem.previewUrl!!,
                            videoUrl = contentItem.videoUrl!!,
                            coverHeight = contentItem.coverHeight!!,
                            coverWidth = contentItem.coverWidth!!,
                            0L,
                            state = VideoState.NO_PLAY
                        )
                    )
                }
                // This is the same optional product lookup as in convertContent; a new
                // AppConverters is created for each link item that has a problem.
                ContentType.LINK -> {
                    val recommendedProduct: ProblemItem? = contentItem.problem?.let {
                        AppConverters(null, resources).convertRecommendedProduct(it)
                    }
                    items.add(
                        LinkContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            text = localize(contentItem.buttonText!!),
                            url = contentItem.linkUrl!!,
                            recommendedProductItem = recommendedProduct,
                            isOpenInWebView = contentItem.openInWebView!!
                        )
                    )
                }
                ContentType.COURSE -> {
                    contentItem.course!!.let { course ->
                        items.add(
                            CourseContentItem(
                                id = contentItem.id,
                                type = contentTypeOf(contentItem.type),
                                course = CourseItem(
                                    description = localize(course.description),
                                    shortDescription = localize(course.shortDescription),
                                    about = localize(course.about),
                                    name = localize(course.name),
                                    color = course.color,
                                    isFullPrice = course.id,
                                    isAvailable = true,
                                    status = CourseLessonStatus.NOT_STARTED,
                                    courseType = courseTypeOf(course.type)
                                )
                            )
                        )
                    }
                }
                // As in convertContent, lesson.courseId is required and keys both lessonNumber and
                // the status lookup.
                ContentType.GOTO_LESSON -> {
                    val lesson = contentItem.lesson!!
                    val lessonType = LessonType.UNKNOWN

                    val lessonItem = LessonItem(
                        lessonNumber = lesson.courseId!!,
                        lessonViewNumber = lesson.id,
                        name = resources.getString(R.string.lesson_number),
                        description = localize(lesson.name),
                        isLocked = lesson.isLocked,
                        duration = lesson.duration,
                        lessonType = lessonType,
                        contents = convertContent(lesson.hash),
                        lessonStatus = courseLessonStatusOf(
                            lessonDao.getLesson(
                                lesson.courseId!!,
                                lesson.id
                            )
                        ),
                        hash = lesson.hash
                    )
                    items.add(
                        LessonContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            lesson = lessonItem
                        )
                    )
                }
                // This matches the branch in convertContent, except that no contentSteps are built
                // for the lesson. Only its contents file and its steps are read.
                ContentType.FORUMLESSON -> {
                    var lessonItem: LessonItem? = null
                    contentItem.lesson?.let { lesson ->
                        lessonItem = LessonItem(
                            lessonNumber = course!!.id,
                            lessonViewNumber = lesson.id,
                            name = localize(lesson.name),
                            description = localize(lesson.name),
                            isLocked = lesson.isLocked,
                            duration = lesson.duration,
                            lessonType = lessonTypeOf(lesson.type),
                            contents = convertContent(lesson.hash),
                            lessonStatus = courseLessonStatusOf(
                                lessonDao.getLesson(course.id, lesson.id)
                            ),
                            hash = lesson.hash,
                            steps = convertSteps(lesson.hash),
                            iconName = lesson.courseId,
                            shareText = lesson.shareText
                        )
                    }
                    // Outside English only items without a forum URL are added
                    if (resources.getString(R.string.language) == "en" || contentItem.forumUrl == null) {
                        items.add(
                            ForumLessonContentItem(
                                id = contentItem.id,
                                type = contentTypeOf(contentItem.type),
                                buttonText = localize(contentItem.buttonText!!),
                                url = contentItem.forumUrl,
                                lesson = lessonItem
                            )
                        )
                    }
                }
                // Thing texts stay unlocalized here too, and a null things list throws.
                ContentType.THINGS -> {
                    val thingItems = arrayListOf<ThingItem>()
                    contentItem.things!!.forEach { thing ->
                        thingItems.add(
                            ThingItem(
                                text = thing.text,
                                recommendedProductType = recommendedProductTypeOf(thing.productType)
                            )
                        )
                    }
                    items.add(
                        ThingContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            thingItems = thingItems
                        )
                    )
                }
                ContentType.COURSETOPICS -> {
                    val courseItems = arrayListOf<CourseItem>()
                    // courses is required; each entry becomes a CourseItem with fixed availability
                    // and NOT_STARTED status.
                    contentItem.courses!!.forEach { course ->
                        courseItems.add(
                            CourseItem(
                                description = localize(course.description),
                                shortDescription = localize(course.shortDescription),
                                about = localize(course.about),
                                name = localize(course.name),
                                color = course.color,
                                isFullPrice = course.id,
                                isAvailable = true,
                                status = CourseLessonStatus.NOT_STARTED,
                                courseType = courseTypeOf(course.type)
                            )
                        )
                    }
                    items.add(
                        TopicsContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            courses = courseItems
                        )
                    )
                }
                ContentType.DIFFICULTYLEVEL -> {
                    items.add(
                        DifficultyLevelContentItem(
                            id = contentItem.id,
                            type = contentTypeOf(contentItem.type),
                            value = contentItem.difficultyLevel!!
                        )
                    )
                }
                else -> {
                }
            }
        }
        return items
    }

    /**
     * Reads courses/<contentHash>.json as a ContentStepContainer and turns each entry of its steps
     * into a ContentStepItem. Each step's items are mapped by convertContentItem. Returns an empty
     * list when readJson gives null or when steps is null.
     */
    suspend fun convertContentSteps(contentHash: String): List<ContentStepItem> {
        val result = arrayListOf<ContentStepItem>()
        val contentSteps = readJson(
            "courses/$contentHash.json",
            object : TypeToken<ContentStepContainer>() {}.type
        ) as ContentStepContainer? ?: return result
        // Every step item takes the container's id, so all steps from one file share it. A step
        // whose contentItems is null becomes a step with no items.
        contentSteps.steps?.let { container ->
            container.forEach { item ->
                result.add(
                    ContentStepItem(
                        id = contentSteps.id,
                        contentItems = convertContentItem(item.contentItems ?: emptyList())
                    )
                )
            }
        }
        return result
    }

    /**
     * Reads courses/<contentHash>.json as Content and maps its steps list into StepItems. Unlike
     * the other readers, it is not suspend. It returns an empty list when readJson gives null or
     * when steps is null.
     */
    fun convertSteps(contentHash: String): ArrayList<StepItem> {
        val result = arrayListOf<StepItem>()
        val content = readJson(
            "courses/$contentHash.json",
            object : TypeToken<Content>() {}.type
        ) as Content? ?: return result
        // Each step keeps its index and type, gets its text through localize, and starts with
        // isPassed false. It gets a video body only when item.video is present, and then the
        // video's URLs and cover sizes are required.
        content.steps?.let { list ->
            list.forEach { item ->
                result.add(
                    StepItem(
                        index = item.index,
                        text = localize(item.text),
                        type = item.type,
                        button = item.response?.apply {
                            // apply changes the parsed response in place, replacing each button's
                            // text with its localized value; the same object is then stored as
                            // button. A null response leaves button null.
                            buttons.forEach { button ->
                                button.text = localize(button.text)
                            }
                        },
                        body = item.video?.let { video ->
                            VideoContentItem(
                                id = video.id,
                                contentType = ContentType.VIDEO,
                                previewUrl = video.previewUrl!!,
                                videoUrl = video.videoUrl!!,
                                coverHeight = video.coverHeight!!,
                                coverWidth = video.coverWidth!!,
                                0L,
                                state = VideoState.NO_PLAY
                            )
                        },
                        isPassed = false
                    )
                )
            }
        }
        return result
    }

    /**
     * Treats value as the name of a string resource, looked up under the "string" type, and an id
     * of 0 counts as no match. So a name with no matching resource returns an empty string, not
     * the raw value. Every localized field in this class depends on this rule.
     */
    fun localize(value: String): String {
        val id = resources.getIdentifier(value, "string")
        return if (id != 0) {
            resources.getString(id)
        } else {
            ""
        }
    }
}
