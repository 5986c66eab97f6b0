/*
 * Backs the problem list screen. It logs the screen view on each resume and routes the help
 * action, through ContentRepository navigation, to the Zendesk chat targets or, when Zendesk is
 * off, to the behaviour questionnaire. problems, problemClickEvent, openChatEvent and
 * selectedPosition are screen state that this class never writes.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ProblemItem
import f5.ContentRepository
import f5.ProblemRepository
import app.base.SingleLiveEvent
import app.navigation.OnboardingStep as NavigationTarget
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import u5.ScreenSource

class ProblemListViewModel(
    val problemRepository: ProblemRepository,
    val analyticsTracker: AnalyticsTracker,
    val userSettings: UserPreferences,
    val contentRepository: ContentRepository
) : BaseViewModel() {

    val problems = MutableLiveData<List<ProblemItem>>()
    val problemClickEvent = SingleLiveEvent<ProblemItem>()
    val openChatEvent = SingleLiveEvent<Unit>()
    var selectedPosition = 0

    /**
     * Runs on every resume, so returning to the screen logs it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsTracker.logScreen("screen_kb_problems")
    }

    fun openHelp() {
        // The click is logged before any navigation, whichever target follows.
        analyticsTracker.logEvent("click_behaviour_coaching_chat",
            mapOf("source" to "screen_kb_problems"))
        when {
            userSettings.isZendeskEnabled -> {
                // With the chat list enabled, only the list is opened. Otherwise the list target
                // is opened and then the chat target, in that order.
                if (userSettings.isZendeskChatListEnabled) {
                    contentRepository.openNavigation(NavigationTarget.ZENDESK_CHAT_LIST)
                } else {
                    contentRepository.openNavigation(NavigationTarget.ZENDESK_CHAT_LIST)
                    contentRepository.openNavigation(NavigationTarget.ZENDESK_CHAT)
                }
            }
            else -> {
                // ScreenSource tags the questionnaire with the same screen name used in the
                // analytics event.
                contentRepository.openNavigation(
                    NavigationTarget.BEHAVIOUR_QUESTIONNAIRE,
                    ScreenSource("screen_kb_problems")
                )
            }
        }
    }

}
