package com.weldalio.android.common.di.app

import app.analytics.ResourceProvider
import app.analytics.SettingsStore

/** What the purchase screens take from the application part of the dependency graph. */
interface AppComponent {
    val resourceManager: ResourceProvider
    val encryptedPrefs: SettingsStore
}
