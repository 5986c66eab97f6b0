/*
 * Holds the step list for a lesson steps screen. At construction it posts the steps of the lesson
 * carried by the screen data into a LiveData that the screen can observe. It also declares a
 * SingleLiveEvent for the selected step index, which nothing in this class posts to.
 */
package com.weldalio.android.presentation.view.fragments.lessondetailssteps

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentStepItem
import domain.LessonUseCase
import f5.Router
import lessonsteps.LessonDetailsStepsScreenData
import app.base.SingleLiveEvent
import app.analytics.AnalyticsTracker

class LessonDetailsStepsViewModel(
    private val lessonDetailsStepsScreenData: LessonDetailsStepsScreenData,
    private val router: Router,
    private val analytics: AnalyticsTracker,
    private val lessonDetailsUseCase: LessonUseCase
) : BaseViewModel() {
    val steps = MutableLiveData<List<ContentStepItem>>()
    val selectedStepIndex = SingleLiveEvent<Int>()

    /**
     * This is left empty because the step list is already posted from init, so no lifecycle
     * callback is needed to fill it.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    init {
        // postValue delivers the list on the main thread later. An observer that attaches after
        // construction still gets the list, because LiveData keeps its latest value.
        steps.postValue(lessonDetailsStepsScreenData.lesson.steps)
    }
}
