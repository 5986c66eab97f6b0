/*
 * Backs the training screen of the first session: it posts the lesson list from the screen data
 * for display, loads the first-session lesson in the background, and logs analytics on each resume
 * and on close before leaving the screen. Both analytics events identify the session by the first
 * entry of that list.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ba.IntFormatter
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.FirstSessionLessonItem
import com.weldalio.android.models.domain.LessonItem
import f5.ContentRepository
import f5.LessonRepository
import f5.ProgressRepository
import f5.Router
import f6.FirstSessionTrainingScreenData
import app.analytics.AnalyticsTracker

class FirstSessionTrainingViewModel(
    val firstSessionTrainingScreenData: FirstSessionTrainingScreenData,
    private val router: Router,
    private val contentRepository: ContentRepository,
    private val progressRepository: ProgressRepository,
    private val lessonRepository: LessonRepository,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Filled once in init from the screen data; nothing in this class updates it later.
     */
    val lessons: MutableLiveData<List<LessonItem>> = MutableLiveData()
    private var lessonItem: FirstSessionLessonItem? = null

    init {
        // Posted before launchWork, so the list does not wait for the lesson load.
        lessons.postValue(firstSessionTrainingScreenData.lessons)
        launchWork {
            lessonItem = lessonRepository.getFirstSessionLesson()
        }
    }

    /**
     * The first entry of lessons identifies the session in analytics. An empty list throws
     * IndexOutOfBoundsException here and in onCloseClick.
     */
    override fun onResume(owner: LifecycleOwner) {
        // The Day and content keys match those sent by onCloseClick, so a view and its close can
        // be paired.
        analyticsTracker.track(
            "screen_session_training",
            mapOf(
                "Day" to (firstSessionTrainingScreenData.lessons[0].name ?: ""),
                "content" to IntFormatter.format(firstSessionTrainingScreenData.lessons[0].number)
            )
        )
    }

    fun onCloseClick() {
        analyticsTracker.track(
            "click_session_training_close",
            mapOf(
                "Day" to (firstSessionTrainingScreenData.lessons[0].name ?: ""),
                "content" to IntFormatter.format(firstSessionTrainingScreenData.lessons[0].number)
            )
        )
        // Tracking comes first so the close is recorded before navigation.
        router.exit()
    }
}
