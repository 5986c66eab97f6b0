package com.weldalio.android.presentation.view.fragments.firstsession

import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.LessonType
import kotlinx.parcelize.Parcelize

/** The second-day lesson that its screen shows, under the argument name the screen reads. */
@Parcelize
class FirstSession2LessonScreenData(
    val lesson: FirstSession2Lesson,
    override val key: String = "FirstSession2LessonScreenData",
) : Keyed

/**
 * A second-day lesson: the day's title, the course id that names the content in analytics, the
 * content and the lesson's type.
 */
@Parcelize
class FirstSession2Lesson(
    val dayTitle: String?,
    val contentType: Int?,
    val contentItems: List<ContentItem>,
    val lessonType: LessonType?,
) : Parcelable
