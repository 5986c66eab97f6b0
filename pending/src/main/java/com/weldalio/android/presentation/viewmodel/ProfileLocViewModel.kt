/*
 * Holds the state of the profile screen: one-shot events for errors, messages, navigation targets,
 * the title and a restart, plus the settings list and the selected row. The class declares no
 * methods, so any posting happens through these public fields.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.SettingItem
import f5.ProfileRepository
import app.base.SingleLiveEvent
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
class ProfileLocViewModel(
    val analyticsTracker: AnalyticsTracker,
    val profileRepository: ProfileRepository,
    val userSettings: UserPreferences
) : BaseViewModel() {

    /**
     * The nullable element types on several events let a null be posted as the trigger value.
     */
    val errorEvent = SingleLiveEvent<String?>()
    val messageEvent = SingleLiveEvent<String?>()
    val openPhoneEvent = SingleLiveEvent<Unit?>()
    val openEmailEvent = SingleLiveEvent<Unit?>()
    val finishEvent = SingleLiveEvent<Unit>()
    val openHelpEvent = SingleLiveEvent<Unit?>()
    val openSettingsEvent = SingleLiveEvent<Unit>()
    val openLanguageEvent = SingleLiveEvent<Unit>()
    val titleEvent = SingleLiveEvent<String>()
    val restartEvent = SingleLiveEvent<Unit?>()

    val settingsLiveData = MutableLiveData<List<SettingItem>>()

    /**
     * A plain list kept beside settingsLiveData. The two are separate fields, and nothing here
     * keeps them in step.
     */
    var settings: List<SettingItem> = listOf()

    var selectedPosition = 0

}
