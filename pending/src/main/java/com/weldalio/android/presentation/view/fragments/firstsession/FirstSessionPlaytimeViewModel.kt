/*
 * Backs the first session's playtime screen. At creation it posts the screen-data lesson's
 * contents and loads the first-session lesson into a private field. It logs a view on every resume
 * and a click when the user closes the screen. Both events carry the screen-data lesson's name
 * (empty when null) and its number formatted by IntFormatter.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ba.IntFormatter
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.FirstSessionLessonItem
import f5.ContentRepository
import f5.LessonRepository
import f5.ProgressRepository
import f5.Router
import f6.FirstSessionPlaytimeScreenData
import app.analytics.AnalyticsTracker

class FirstSessionPlaytimeViewModel(
    val firstSessionPlaytimeScreenData: FirstSessionPlaytimeScreenData,
    private val contentRepository: ContentRepository,
    private val router: Router,
    private val progressRepository: ProgressRepository,
    private val lessonRepository: LessonRepository,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val contents: MutableLiveData<List<ContentItem>> = MutableLiveData()
    private var lessonItem: FirstSessionLessonItem? = null

    init {
        // Posted directly at creation, outside launchWork, unlike the lesson load below.
        contents.postValue(firstSessionPlaytimeScreenData.lesson.contents)
        launchWork {
            lessonItem = lessonRepository.getFirstSessionLesson()
        }
    }

    /**
     * Runs on each resume, so returning to this screen logs the view again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsTracker.track(
            "screen_session_playtime",
            mapOf(
                "Day" to (firstSessionPlaytimeScreenData.lesson.name ?: ""),
                "content" to IntFormatter.format(firstSessionPlaytimeScreenData.lesson.number)
            )
        )
    }

    fun onCloseClick() {
        analyticsTracker.track(
            "click_session_playtime_close",
            mapOf(
                "Day" to (firstSessionPlaytimeScreenData.lesson.name ?: ""),
                "content" to IntFormatter.format(firstSessionPlaytimeScreenData.lesson.number)
            )
        )
        // Called after tracking, so the close click is recorded before the screen is left.
        router.exit()
    }
}
