/*
 * Gathers platform-facing services, such as resources, preferences, connectivity checks and
 * analytics tracking, behind one interface of non-null read-only properties that an implementation
 * must all supply.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.analytics.DeviceInfo2
import app.analytics.NameProvider
import app.analytics.ResultListener
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.bridge.ConnectivityChecker

interface ServiceProvider {
    val nameProvider: NameProvider
    val deviceInfo: DeviceInfo2
    val resourceManager: ResourceProvider
    val preferences: UserPreferences
    val connectivityChecker: ConnectivityChecker
    val titleProvider: TitleProvider
    val analyticsTracker: AnalyticsTracker
    val resultListener: ResultListener
    val settingsStore: SettingsStore
}
