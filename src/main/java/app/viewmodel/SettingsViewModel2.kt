/*
 * Backs the settings screen with the injected settings, preference, analytics and subscription
 * services and a set of one-shot events the screen observes. Several events are aliases: a getter
 * returns another event's object, so posting under either name reaches the same observers.
 */
package app.viewmodel

import app.analytics.AnalyticsTracker
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.SettingsUseCase
import com.weldalio.android.models.domain.SettingItem

/**
 * settingsInteractor, prefs, analyticsGateway, encryptedPrefs and purchaseResolver must stay
 * public, because the settings coroutines in other files read them. Making any of them private
 * breaks those.
 */
class SettingsViewModel2(
    val settingsInteractor: SettingsUseCase,
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val encryptedPrefs: SettingsStore,
    val purchaseResolver: SubscriptionRepository,
) : BaseViewModel() {

    val settingItems = SingleLiveEvent<List<SettingItem>>()
    val titleEvent = SingleLiveEvent<String>()
    val openPaywallEvent = SingleLiveEvent<Unit>()
    val restorePurchasesEvent = SingleLiveEvent<Unit>()
    val rateAppEvent = SingleLiveEvent<Unit>()
    val contactSupportEvent = SingleLiveEvent<Unit>()
    val privacyPolicyEvent = SingleLiveEvent<Unit>()
    /**
     * A getter rather than an initialiser, because languageEvent is declared further down and
     * would still be null here during construction.
     */
    val termsEvent get() = languageEvent
    val logoutEvent = SingleLiveEvent<Unit>()
    val deleteAccountEvent get() = accountDeletedEvent
    val toastMessage = SingleLiveEvent<String>()
    val clearCacheEvent = SingleLiveEvent<Unit>()
    val shareEvent = SingleLiveEvent<Unit>()
    val openStoreEvent = SingleLiveEvent<Unit>()
    val languageEvent = SingleLiveEvent<Unit>()
    val loginEvent = SingleLiveEvent<Unit>()
    val logoutState = SingleLiveEvent<Boolean>()
    val accountDeletedEvent = SingleLiveEvent<Unit>()
    /**
     * configEvent shares loginEvent, and observeExtra below shares contactSupportEvent.
     */
    val configEvent get() = loginEvent
    val observeExtra get() = contactSupportEvent
}
