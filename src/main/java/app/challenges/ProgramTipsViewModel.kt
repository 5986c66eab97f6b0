/*
 * Keeps the tips screen data with navigation and analytics helpers, and publishes the screen
 * data's contents to contentItems once, at construction, so observers get the list as soon as they
 * subscribe.
 */
package app.challenges

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.domain.ContentItem
import app.base.BaseViewModel
import app.interactors.ScreenNavigator
import app.analytics.AnalyticsTracker

class ProgramTipsViewModel(
    val programTipsScreenData: ProgramTipsScreenData,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    val contentItems = MutableLiveData<List<ContentItem>>()

    init {
        contentItems.value = programTipsScreenData.contents
    }

}
