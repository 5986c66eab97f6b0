/*
 * Holds the state for a program article screen: a content list in LiveData and a scroll position
 * kept as a plain field.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import f5.ContentItemRepository
import f5.ContentRepository
import f5.Router
import app.challenges.ProgramArticleDetailsScreenData
import app.analytics.AnalyticsTracker

class ProgramArticleDetailsViewModel(
    val screenData: ProgramArticleDetailsScreenData,
    private val contentRepository: ContentItemRepository,
    private val programRepository: ContentRepository,
    private val preferences: Router,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * A plain field rather than LiveData, so storing a position notifies no observer, and the view
     * must read it back itself when restoring.
     */
    var scrollPosition: Int = 0
    val contents = MutableLiveData<List<ContentItem>>()
}
