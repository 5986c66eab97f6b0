/*
 * Holds one-off SingleLiveEvent signals for a settings screen. They carry the settings list, a
 * title, a version string, a back or close request, and requests to open language, notifications,
 * paywall, support, rating, sharing or logout.
 */
package com.weldalio.android.presentation.viewmodel

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.SettingItem
import app.base.SingleLiveEvent
import app.analytics.UserRepository
import app.analytics.AnalyticsTracker
import services.LaunchStore
import services.SessionStore
import app.analytics.UserPreferences
class SettingsViewModel(
    val userRepository: UserRepository,
    val preferences: UserPreferences,
    val analyticsTracker: AnalyticsTracker,
    val notificationManager: SessionStore,
    val billingManager: LaunchStore
) : BaseViewModel() {

    /**
     * The settings list travels as a one-off event here. The profile view model instead keeps its
     * list in MutableLiveData, which keeps it for later observers.
     */
    val settingListEvent = SingleLiveEvent<List<SettingItem>>()
    val titleEvent = SingleLiveEvent<String>()

    val backEvent = SingleLiveEvent<Unit>()
    val openLanguageEvent = SingleLiveEvent<Unit>()
    val openNotificationsEvent = SingleLiveEvent<Unit>()
    val openPaywallEvent = SingleLiveEvent<Unit>()
    val openSupportEvent = SingleLiveEvent<Unit>()
    val openRateEvent = SingleLiveEvent<Unit>()
    val openShareEvent = SingleLiveEvent<Unit>()
    val openLogoutEvent = SingleLiveEvent<Unit>()
    val versionEvent = SingleLiveEvent<String>()

    val closeEvent = SingleLiveEvent<Unit>()
}
