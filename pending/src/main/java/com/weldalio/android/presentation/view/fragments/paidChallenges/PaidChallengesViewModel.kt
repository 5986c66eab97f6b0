/*
 * Loads the list of paid programs each time the screen starts, after logging the screen view. The
 * result is exposed as challengeContainers, alongside open and empty events.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ChallengeDataContainer
import f5.ContentRepository
import f5.ProgramRepository
import app.base.SingleLiveEvent
import r6.loadChallenges
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
class PaidChallengesViewModel(
    private val challengesRepository: UserPreferences, private val programRepository: ProgramRepository, private val preferences: ContentRepository, private val analytics: AnalyticsTracker
) : BaseViewModel() {

    val openEvent = SingleLiveEvent<Unit>()
    val challengeContainers = MutableLiveData<List<ChallengeDataContainer>>()
    val emptyEvent = SingleLiveEvent<Boolean>()

    override fun onStart(owner: LifecycleOwner) {
        analytics.trackScreen("screen_programs", null)
        // The loading flag is raised only when nothing is shown yet, meaning null or an empty
        // list, so a restart with data already posted reloads without showing loading again.
        challengeContainers.value.also {
            if (it == null || it.isEmpty()) {
                isLoading.postValue(true)
            }
        }

        // Launched on every start, whatever the loading check above decided.
        launchWork(loadChallenges(this))
    }
}
