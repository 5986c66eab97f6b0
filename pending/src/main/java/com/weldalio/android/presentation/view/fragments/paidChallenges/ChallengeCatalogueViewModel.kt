/*
 * Builds the list of days shown for one paid challenge program. The items from screenData are
 * copied into a new list, and when the app's language string is "en" a synthetic day entry is
 * appended before the list is posted to challengeItems. While the screen is resumed, it logs a
 * screen event and registers a ChallengeResultListener under a result key. onPause clears that
 * same key, so results reach this model only between resume and pause.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLessonItemType
import com.weldalio.android.models.domain.paidChallengeProgramName
import f5.DayStatusProvider
import f5.ProgramRepository
import f5.ContentRepository
import f5.ReminderStore
import f5.ResultManager
import f5.Router
import app.base.SingleLiveEvent
import app.challenges.ChallengeCatalogueScreenData
import app.challenges.ChallengeResultListener
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
class ChallengeCatalogueViewModel(
    val screenData: ChallengeCatalogueScreenData,
    private val challengeRepository: ContentRepository,
    private val preferences: Router,
    private val analytics: AnalyticsTracker,
    private val programRepository: ProgramRepository,
    private val dayStatusProvider: DayStatusProvider,
    private val reminderStore: ReminderStore,
    private val resultManager: ResultManager,
    private val resources: ResourceProvider
) : BaseViewModel() {
    /**
     * Holds the copied list, so appending the extra day in init never changes
     * screenData.challengeItems itself.
     */
    val challengeItems = MutableLiveData<List<ChallengeItem>>()
    val title = MutableLiveData<String>()
    val closeEvent =
        SingleLiveEvent<Unit>()
    val openEvent =
        SingleLiveEvent<String>()

    init {
        title.postValue(screenData.title)
        val items = mutableListOf<ChallengeItem>()
        items.addAll(screenData.challengeItems)
        // The extra day item is only added for the English locale
        if (resources.getString(R.string.language) == "en") {
            val dayItem = createDayItem()
            items.add(dayItem)
        }
        challengeItems.postValue(items)
    }

    override fun onResume(owner: LifecycleOwner) {
        analytics.track("screen_challenge_listDays", mapOf("program" to paidChallengeProgramName(screenData.program)))
        val resultListener = ChallengeResultListener(this)
        // This key must match the one cleared in onPause, because the two strings are written
        // separately in each method.
        resultManager.setResultListener("paid_challenges_catalogue_result", "ChallengeResult", resultListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        resultManager.clearResult("paid_challenges_catalogue_result")
    }

    /**
     * Takes its day from the first supplied item, so screenData.challengeItems must hold at least
     * one entry, or indexing throws IndexOutOfBoundsException. The completion flag goes into the
     * last constructor argument as text, e.g. true becomes "true". The status stays COMPLETED and
     * both ids stay -1 whatever that flag is.
     */
    private fun createDayItem(): ChallengeItem {
        val day = screenData.challengeItems[0].day
        val isCompleted = dayStatusProvider.isDayCompleted(day)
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
            isCompleted.toString()
        )
    }
}
