package app.interactors

import app.repository.BooleanFlowSource

class SettingsUseCase(
    private val settingsRepository: BooleanFlowSource
) {
    /**
     * Passes the flag unchanged to observePrimary and returns its result.
     */
    suspend fun saveSettings(value: Boolean) = settingsRepository.observePrimary(value)
}
