/*
 * Posts the program tips carried in screenData into tips once, when the model is created, for the
 * view to observe.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import f5.Router
import app.challenges.ProgramTipsScreenData
import app.analytics.AnalyticsTracker

class ProgramTipsViewModel(
    private val screenData: ProgramTipsScreenData,
    private val preferences: Router,
    private val analytics: AnalyticsTracker
): BaseViewModel() {
    val tips = MutableLiveData<List<ContentItem>>()
    init {
        // postValue delivers on the main thread later, and if another value is posted before then,
        // only the last one reaches observers.
        tips.postValue(screenData.tips)
    }
}
