/*
 * Loads the first-session lesson once, when the view model is created, and reports a popup
 * analytics event for it. The public lesson property stays null until that background work has
 * run.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.FirstSessionLessonItem
import formatting.IntFormatter
import f5.ContentRepository
import repository.FirstSessionLoader
import repository.LessonRouter
import app.analytics.AnalyticsTracker

class FirstSessionWellDoneViewModel(
    private val sessionRepository: ContentRepository,
    private val lessonRepository: LessonRouter,
    private val firstSessionLoader: FirstSessionLoader,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    var firstSessionLesson: FirstSessionLessonItem? = null

    init {
        // If no lesson loads, the event is still sent, with an empty Day and whatever the
        // formatter returns for a null id.
        launchWork {
            firstSessionLesson = firstSessionLoader.loadFirstSession()
            val day =  firstSessionLesson?.lesson?.day ?: ""
            val content = IntFormatter.format(firstSessionLesson?.lesson?.id)
            analytics.trackEvent(
                "popup_session_toPlaytime",
                mapOf("Day" to day, "content" to content)
            )
        }

    }
}
