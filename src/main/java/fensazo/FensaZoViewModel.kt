/*
 * Holds what the welcome screen needs: preferences, two navigators and an analytics tracker.
 * Constructing it calls save on the preferences once. openZendeskChat pops the current screen and
 * then pushes the chat step.
 */
package fensazo

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.feedback.SubjectScreenData
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.OnboardingStep

class FensaZoViewModel(
    val prefs: UserPreferences,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker
): BaseViewModel() {

    init {
        // Runs once per instance, before any screen callback can reach openZendeskChat.
        prefs.save()
    }

    // Closes the current screen and opens the chat screen
    fun openZendeskChat() {
        // Called before the push so that the pop acts on the screen that is already shown and not
        // on the chat step pushed next.
        popScreenInteractor.openScreen()
        pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.ZENDESK_CHAT,
            SubjectScreenData(
                subject = SubjectScreenData.VET_SUBJECT,
                loadRequests = true
            )
        )
    }
}
