/*
 * Reads the sound flag, loads the settings for it from the repository and publishes them; a
 * missing result data throws.
 */
package app.viewmodel

suspend fun SettingsViewModel2.LoadSettingsCoroutine() {
    val settingItems1 = settingItems
    val settingsInteractor1 = settingsInteractor
    val soundEnabled = encryptedPrefs.isSoundEnabled()

    val result = settingsInteractor1.settingsRepository.getSettings(soundEnabled)

    val settingItemList = result.data!!
    settingItems1.value = settingItemList
}
