/*
 * Exposes the steps of one program content item. init posts screenData.content.steps to steps, and
 * stepSelectedEvent carries an Int for the view to observe.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentStepItem
import f5.ContentItemRepository
import f5.ContentRepository
import f5.Router
import app.base.SingleLiveEvent
import app.challenges.ProgramStepsScreenData
import app.analytics.AnalyticsTracker

class ProgramStepsViewModel(
    val screenData: ProgramStepsScreenData,
    private val preferences: Router,
    private val programRepository: ContentRepository,
    private val analytics: AnalyticsTracker,
    private val contentRepository: ContentItemRepository
) : BaseViewModel() {
    val steps = MutableLiveData<List<ContentStepItem>>()
    val stepSelectedEvent = SingleLiveEvent<Int>()
    init {
        // postValue hands the list to the main thread later, so an observer attached right after
        // construction still receives it.
        steps.postValue(screenData.content.steps)
    }

}
