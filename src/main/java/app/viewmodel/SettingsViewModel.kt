/*
 * Holds the state of a settings screen. settingsItems is the observable list, settings and
 * selectedIndex (starting at 0) are plain mutable fields, and each event field carries one kind of
 * signal to an observer. The class declares no methods, so every value changes only through these
 * public fields.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.SettingsUseCase
import com.weldalio.android.models.domain.SettingItem

class SettingsViewModel(val analyticsGateway: AnalyticsTracker, val settingsInteractor: SettingsUseCase, val prefs: UserPreferences) : BaseViewModel() {

    val backEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()
    val settingsItems = MutableLiveData<List<SettingItem>>()
    val titleEvent = SingleLiveEvent<String>()
    val resetEvent = SingleLiveEvent<Unit>()
    val clickEvent = SingleLiveEvent<Unit>()
    val toggleEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<String>()
    val saveEvent = SingleLiveEvent<Unit>()
    val urlEvent = SingleLiveEvent<String>()
    val shareEvent = SingleLiveEvent<Unit>()
    val upgradeEvent = SingleLiveEvent<Unit>()
    val analytics get() = analyticsGateway
    var settings = listOf<SettingItem>()
    var selectedIndex = 0

}
