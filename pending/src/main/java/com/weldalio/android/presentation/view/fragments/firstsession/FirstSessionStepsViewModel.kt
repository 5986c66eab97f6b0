/*
 * Backs the first session's step-guide screen. At creation it posts the steps of the screen-data
 * lesson, and it logs a screen view each time the screen resumes. The event carries the lesson
 * name and code, each sent as an empty string when null, plus the lesson number formatted by
 * IntFormatter.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ba.IntFormatter
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentStepItem
import f5.ContentRepository
import f5.ProgressRepository
import f5.Router
import f6.FirstSessionStepsScreenData
import app.base.SingleLiveEvent
import app.analytics.AnalyticsTracker

class FirstSessionStepsViewModel(
    val firstSessionStepsScreenData: FirstSessionStepsScreenData,
    private val router: Router,
    private val contentRepository: ContentRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val progressRepository: ProgressRepository
) : BaseViewModel() {

    val steps: MutableLiveData<List<ContentStepItem>> = MutableLiveData()
    val stepClicks = SingleLiveEvent<Int>()

    init {
        // Steps come from the screen data passed in, with no repository load.
        steps.postValue(firstSessionStepsScreenData.lesson.steps)
    }

    /**
     * Fires on every resume, so coming back to the step guide logs another view.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsTracker.track(
            "screen_session_stepGuide",
            mapOf(
                "Day" to (firstSessionStepsScreenData.lesson.name ?: ""),
                "content" to IntFormatter.format(firstSessionStepsScreenData.lesson.number),
                "code" to (firstSessionStepsScreenData.lesson.code ?: "")
            )
        )
    }
}
