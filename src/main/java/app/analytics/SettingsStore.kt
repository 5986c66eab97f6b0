package app.analytics

/**
 * Token, locale, country and pet name setters accept null; dark mode, sound and notifications take
 * plain Boolean flags.
 */
interface SettingsStore {

    fun setToken(token: String?)
    fun getToken(): String?
    fun setDarkMode(enabled: Boolean)
    fun isDarkMode(): Boolean
    fun setSoundEnabled(enabled: Boolean)
    fun isSoundEnabled(): Boolean
    fun setLocale(tag: String?)
    fun isOnboarded(): Boolean
    fun setNotifications(enabled: Boolean)
    fun getUserName(): String?
    fun getUserEmail(): String?
    fun getPetName(): String?
    fun setPetName(name: String?)
    fun setCountry(code: String?)
    // Access kept in the encrypted store, which the purchase view model of the Java
    // screens checks before it marks a user free.
    fun hasSavedAccess(): Boolean
    // A trial already taken on this account, which the special-offer view model checks.
    val isTrialConsumed: Boolean
}
