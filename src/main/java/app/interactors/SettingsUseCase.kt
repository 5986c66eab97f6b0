/*
 * Passes a boolean to observePrimary and returns the result as a Resource of setting items.
 * Because the list type is erased, only Resource itself is checked at runtime.
 */
package app.interactors

import app.repository.BooleanFlowSource
import app.resource.Resource
import com.weldalio.android.models.domain.SettingItem

class SettingsUseCase(
    val settingsRepository: BooleanFlowSource
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun saveSettings(value: Boolean) = settingsRepository.observePrimary(value) as Resource<List<SettingItem>>
}
