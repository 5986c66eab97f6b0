/*
 * Loads the first-session lesson in background work started at construction, stores it in
 * firstSessionLesson, and then logs an analytics event with the lesson's day and formatted type.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import formatting.IntFormatter
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.FirstSessionLessonItem
import f5.ContentRepository
import repository.LessonRepository
import f5.Router
import app.analytics.AnalyticsTracker

class FirstSessionBravoViewModel(
    val contentRepository: ContentRepository,
    val router: Router,
    val lessonRepository: LessonRepository,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    var firstSessionLesson: FirstSessionLessonItem? = null

    init {
        launchWork{
            firstSessionLesson = lessonRepository.getFirstSessionLesson()
            // A missing lesson or day logs an empty string for Day, while the possibly null type
            // is passed to IntFormatter as it is.
            analyticsTracker.track(
                "popup_session_toTraining",
                mapOf(
                    "Day" to (firstSessionLesson?.lesson?.day  ?: ""),
                    "content" to IntFormatter.format(firstSessionLesson?.lesson?.type))
            )
        }
    }

}
