package app.trainer

import app.analytics.UserPreferences

/**
 * Turns the chat and training reminders off once for a user who turns out to be subscribed
 * (MakeRequests reads the preferences it holds).
 */
class TrainerNotificationHandler(val userPreferences: UserPreferences)
