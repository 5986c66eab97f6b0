/*
 * Calls saveSettings(false), keeps its data on the view model, republishes it through
 * settingsItems, then sets booleanEvents to false.
 */
package app.viewmodel

suspend fun loadProfileLocInfoCoroutine(viewModel: SettingsViewModel) {
    val settings =
        viewModel.settingsInteractor.saveSettings(false)
    viewModel.settings = settings.data!!
    viewModel.settingsItems.value = viewModel.settings
    viewModel.booleanEvents.value = false
}
