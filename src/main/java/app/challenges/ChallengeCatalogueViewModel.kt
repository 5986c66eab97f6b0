/*
 * Backs the challenge catalogue screen by publishing its title and a list of challenge items as
 * LiveData. The list holds the screen's items plus one extra DAY entry at the end when the
 * language resource is "en". While the screen is started, a ChallengeResultListener is registered
 * under the key paid_challenges_catalogue_result, and a result that is not a failed
 * ChallengeResult reloads the list through updateChallenges. onDestroy removes that listener. The
 * init block and updateChallenges build the list in the same way.
 */
package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ChallengeDataHolder
import app.interactors.ChallengeHolder
import app.interactors.ContentProgressUpdater
import app.interactors.GlobalResultListener
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.getPaidChallengeKey

class ChallengeCatalogueViewModel(val screenData: ChallengeCatalogueScreenData,
                                  val pushScreen: ScreenAnimationNavigator,
                                  val popScreen: ScreenNavigator,
                                  val analytics: AnalyticsTracker,
                                  val getChallenges: ChallengeDataHolder,
                                  val getProgramStatus: ChallengeHolder,
                                  val setProgramStatus: ContentProgressUpdater,
                                  val globalResult: GlobalResultListener,
                                  val resources: ResourceProvider,
) : BaseViewModel() {

    val challenges: MutableLiveData<List<ChallengeItem>> = MutableLiveData()

    /**
     * Builds the DAY row that is added after the real items. It reads the level of the first
     * screen item, so an empty screenData.items throws IndexOutOfBoundsException. Whether that
     * level is unlocked is passed as the string "true" or "false" in the last argument; both ids
     * are -1 and the status is always COMPLETED.
     */
    fun createDayItem(): ChallengeItem{
        val levelId = screenData.items[0].levelId
        val isDayCompleted = getProgramStatus.repository.isChallengeUnlocked(levelId)
        return ChallengeItem(
            -1,
            -1,
            ChallengeLessonItemType.DAY,
            "",
            null,
            emptyList(),
               ChallengeItemStatus.COMPLETED,
        "",
            null,
            isDayCompleted.toString(),
        )
    }

    val title: MutableLiveData<String> = MutableLiveData()
    val closeEvent = SingleLiveEvent<Unit>()
    val toastEvent = SingleLiveEvent<String>()
    init {
        title.value = screenData.challengeName
        val items = screenData.items
        val list = ArrayList<ChallengeItem>()
        // The DAY row is added to this new list, not to screenData.items.
        list.addAll(items)
        if(resources.getString(R.string.language) == "en")
            list.add(createDayItem())
        challenges.value = list
    }

    override fun onStart(owner: LifecycleOwner) {
        analytics.trackEvent("screen_challenge_listDays", mapOf("program" to screenData.challengeType.getPaidChallengeKey()))
        val globalResultCallback = ChallengeResultListener(this)
        globalResult.registerResultListener("paid_challenges_catalogue_result", "ChallengeResult", globalResultCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        globalResult.unregisterResultListener("paid_challenges_catalogue_result")
    }
}
