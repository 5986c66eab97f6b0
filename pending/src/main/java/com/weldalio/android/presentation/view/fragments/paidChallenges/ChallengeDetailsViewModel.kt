/*
 * Backs the screen for one challenge day. init posts the day's title from screenData, and each
 * resume logs a day event that carries the day name, derived from that title, and the program
 * name.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.paidChallengeDayName
import com.weldalio.android.models.domain.paidChallengeProgramName
import app.repository.ChallengeRepository
import f5.ContentItemRepository
import f5.ContentRepository
import f5.LevelRepository
import f5.ReminderStore
import f5.Router
import f5.UserStore
import app.challenges.ChallengeDetailsScreenData
import app.analytics.AnalyticsTracker

class ChallengeDetailsViewModel(
    val screenData: ChallengeDetailsScreenData,
    private val challengeRepository: ChallengeRepository,
    private val contentRepository: ContentItemRepository,
    private val programRepository: ContentRepository,
    private val preferences: Router,
    private val analytics: AnalyticsTracker,
    private val dayRepository: LevelRepository,
    private val reminderStore: ReminderStore,
    private val userStore: UserStore
) : BaseViewModel() {
    val contents = MutableLiveData<List<ContentItem>>()
    val title = MutableLiveData<String>()
    /**
     * A plain field rather than LiveData, so changing it notifies no observer, and the view must
     * read it back itself when it needs the position.
     */
    var currentPosition: Int = 0
    init {
        title.postValue(screenData.content.title)
    }

    override fun onResume(owner: LifecycleOwner) {
        // The day value is computed by paidChallengeDayName from the content title, so it is
        // correct only if screenData.content.title is the day's title.
        analytics.track("screen_challenge_day", mapOf("day" to paidChallengeDayName(screenData.content.title), "program" to paidChallengeProgramName(screenData.program)))
    }
}
