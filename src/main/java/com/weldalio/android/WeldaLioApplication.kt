package com.weldalio.android

import android.app.Application
import app.analytics.SettingsHolder
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.di2.ApplicationHolder
import app.di3.AppComponent
import app.di3.ComponentProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp

/**
 * The app's Application: builds the dependency graph that every screen, receiver and service
 * reaches through ComponentProvider.
 */
class WeldaLioApplication : Application(), ComponentProvider {
    private var component: AppComponent? = null

    override fun getComponent(): AppComponent =
        component ?: AppComponent(ApplicationHolder(this)).also { component = it }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseApp.initializeApp(this)
        // Creates and stores the user id on the first start; the splash requests read it.
        getComponent().dayPlanRepositoryProvider.get().getUserId()
        // AppsFlyer hands the install's attribution (a holiday-offer link's af_dp among it) to the
        // listener that splash reads.
        AppsFlyerLib.getInstance().registerConversionListener(this, analyticsAttributionResolver.getEventSink())
    }

    val preferenceManager: UserPreferences get() = getComponent().preferences

    val encryptedPreferenceManager: SettingsStore get() = getComponent().settingsStore

    val analyticsAttributionResolver: SettingsHolder get() = getComponent().attributionResolver

    /**
     * Drops the graph, so the next screen builds it again from the current settings, and makes the
     * user id again when the settings no longer hold one (delete account wipes them).
     */
    fun reset() {
        component = null
        getComponent().dayPlanRepositoryProvider.get().getUserId()
    }

    // The application for the view models that are made with no arguments (the gift paywall's).
    companion object {
        @JvmStatic
        lateinit var instance: WeldaLioApplication
            private set
    }
}
