/*
 * Runs on activity resume. If no session exists, it opens one and logs a start. Otherwise it
 * compares the resume time with the session's lastEventTime to decide whether the gap ended the
 * old session. In every case it then stamps the session with the resume time and flushes it.
 */
package app.analytics.session

import android.content.Context
import app.config.RemoteConfigManager
import app.player.AppContextProvider

/**
 * Runnable that handles activity resume logic.
 */
class ActivityResumeTask(
    val startTime: Long,
    val activityName: String,
    val appContext: Context
) : Runnable {

    override fun run() {
        val lastEventTime = SessionTracker.session?.lastEventTime
        if (SessionTracker.session == null) {
            SessionTracker.session = ChallengeLevelDao(startTime, null)
            SessionEventLogger.logSessionStart(appContext, activityName, SessionTracker.sessionId)
        } else if (lastEventTime != null) {
            val interruptionDuration = startTime - lastEventTime
            // Timeout is in seconds; a longer gap ends the session and starts a new one
            val timeout = RemoteConfigManager.getCachedSettings(AppContextProvider.applicationId())?.sessionTimeout ?: 60
            // The timeout is compared in milliseconds. With the default of 60, a 90_000 ms gap
            // restarts the session, a 5_000 ms gap counts one more event, and an 800 ms gap
            // changes nothing. The end is logged with the old session before that session is
            // replaced.
            if (interruptionDuration > timeout * 1000) {
                SessionEventLogger.logSessionEnd(activityName, SessionTracker.session, SessionTracker.sessionId)
                SessionEventLogger.logSessionStart(appContext, activityName, SessionTracker.sessionId)
                SessionTracker.session = ChallengeLevelDao(startTime, null)
            } else if (interruptionDuration > 1000) {
                SessionTracker.session?.let { s -> s.eventCount++ }
            }
        }
        SessionTracker.session?.let { s ->
            s.lastEventTime = startTime
        }
        SessionTracker.session?.flush()
    }
}
