/*
 * Maps each Setting to the address the app opens for it and passes the resource provider on to
 * SettingsRepositoryBase.
 */
package app.repository2

import com.weldalio.android.models.domain.Setting
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.analytics.SettingsStore

class SettingsRepositoryImpl(
    val resourceManager: ResourceProvider,
    val preferenceManager: UserPreferences,
    val encryptedPrefs: SettingsStore
) : SettingsRepositoryBase(resourceManager) {

    /**
     * PRIVACY_POLICY is matched by name, so it keeps its address wherever it sits in Setting.
     */
    override fun getSettingUrl(setting: Setting) = when (setting) {
        Setting.PRIVACY_POLICY -> "https://petapp.example/policy"
        // Other settings are resolved by their position in Setting
        else -> when (setting.ordinal) {
            1 -> "https://petapp.example/terms"
            2 -> "https://www.instagram.com/sample_pets"
            4 -> "https://forms.gle/exampleform"
            11 -> "http://join.petapp.example/affiliate_program"
            13 -> "https://join.petapp.example/tiktok"
            17 -> "https://app.petapp.example/account/subscription/"
            else -> ""
        }
    }
}
