package app.bridge

import android.content.Context
import android.content.SharedPreferences
import app.analytics.SettingsStore

/**
 * The account values that login and the server answer fill in (token, names, locale, country,
 * flags), kept in their own preferences file apart from the app's UserPreferences.
 */
class EncryptedPreferenceManagerImpl(context: Context) : SettingsStore {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)

    override fun setToken(token: String?) = prefs.edit().putString("token", token).apply()
    override fun getToken(): String? = prefs.getString("token", null)
    override fun setDarkMode(enabled: Boolean) = prefs.edit().putBoolean("dark_mode", enabled).apply()
    override fun isDarkMode(): Boolean = prefs.getBoolean("dark_mode", false)
    override fun setSoundEnabled(enabled: Boolean) = prefs.edit().putBoolean("sound_enabled", enabled).apply()
    override fun isSoundEnabled(): Boolean = prefs.getBoolean("sound_enabled", false)
    override fun setLocale(tag: String?) = prefs.edit().putString("locale", tag).apply()
    // isOnboarded reads back what setNotifications stores.
    override fun isOnboarded(): Boolean = prefs.getBoolean("notifications", false)
    override fun setNotifications(enabled: Boolean) = prefs.edit().putBoolean("notifications", enabled).apply()
    // The sign-in's e-mail, password and social token are stored by setCountry, setPetName and
    // setLocale (LoginViewModel); the launch call reads them back, in that order, through
    // getPetName, getUserEmail and getUserName.
    override fun getUserName(): String? = prefs.getString("locale", null)
    override fun getUserEmail(): String? = prefs.getString("pet_name", null)
    override fun getPetName(): String? = prefs.getString("country", null)
    override fun setPetName(name: String?) = prefs.edit().putString("pet_name", name).apply()
    override fun setCountry(code: String?) = prefs.edit().putString("country", code).apply()
    override fun hasSavedAccess(): Boolean = prefs.getBoolean("saved_access", false)
    override val isTrialConsumed: Boolean get() = prefs.getBoolean("trial_consumed", false)
}
