/*
 * Holds the preferences and resource provider that feeding code receives together.
 */
package app.helpers

import app.analytics.ResourceProvider
import app.analytics.UserPreferences

class FeedingDependencies(

    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider,
)
