package app.trainer

import app.analytics.UserPreferences

/**
 * Holds the preferences through which splash turns trainer notifications off for paid users.
 */
class TrainerNotificationHandler(
    val userPreferences: UserPreferences,
)
