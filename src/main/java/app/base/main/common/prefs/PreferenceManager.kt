package app.base.main.common.prefs

/** The preference stores, under the special-offer view model's package. */
typealias PreferenceManager = app.analytics.UserPreferences
typealias EncryptedPrefs = app.analytics.SettingsStore
