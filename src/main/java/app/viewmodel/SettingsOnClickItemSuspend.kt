package app.viewmodel

import com.weldalio.android.models.domain.SettingItem

/** After logout: the settings list as a logged-out user sees it. */
class SettingsOnClickItemSuspend(private val viewModel: SettingsViewModel2) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() {
        val items = viewModel.settingsInteractor.saveSettings(false)?.data as List<SettingItem>?
        if (items != null) viewModel.settingItems.value = items
    }
}
