/*
 * Exposes the contents of the lesson in the screen data as LiveData for the learning screen.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import f5.ContentRepository
import f5.Router
import f6.FirstSessionLearningScreenData
import app.analytics.AnalyticsTracker

class FirstSessionLearningViewModel(
    val firstSessionLearningScreenData: FirstSessionLearningScreenData,
    private val router: Router,
    private val contentRepository: ContentRepository,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val contents: MutableLiveData<List<ContentItem>> = MutableLiveData()

    init {
        launchWork {
            // The list comes straight from the screen data, not from a repository, and this class
            // posts it only here.
            contents.postValue(firstSessionLearningScreenData.lesson.contents)
        }
    }

}
