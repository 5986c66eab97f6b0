/*
 * Holds the screen data, navigators, status updater and analytics tracker passed in, plus a
 * LiveData of content items and a mutable current position that starts at 0; it has no logic of
 * its own.
 */
package app.challenges

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.PaidChallengeItemStatusUpdater
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.ContentItem

class ProgramArticleDetailsViewModel(
    val programArticleDetailsScreenData: ChallengeItemData,
    val updateChallengeItemStatusInteractor: PaidChallengeItemStatusUpdater,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker
) :  BaseViewModel() {
    val contentItems = MutableLiveData<List<ContentItem>>()
    var currentPosition = 0

}
