/*
 * Runs the bookkeeping for an activity pause. It makes sure a session exists and stamps it with
 * the pause time. When no activity is counted as active, it schedules a SessionTimeoutTask on
 * SessionTracker's executor after the configured timeout. It may then log a time-spent event for
 * the named view, and it finishes by flushing the session. All of the state lives in
 * SessionTracker and is shared with ActivityResumeTask, which reads the lastEventTime written here
 * to measure the gap.
 */
package app.analytics.session

import android.os.Bundle
import app.config.RemoteConfigManager
import app.events.AppEventsLogger
import app.player.AppContextProvider
import app.player.CrashShieldEnabled
import diagnostics.ErrorReporter
import java.util.concurrent.TimeUnit

/**
 * Runnable that handles activity pause logic.
 */
class ActivityPauseTask(
    val startTime: Long,
    val activityName: String
) : Runnable {

    override fun run() {
        // Auto-start session if not started
        if (SessionTracker.session == null) {
            // A pause with no prior session opens one that starts at the pause time, so the steps
            // below have a session to update.
            SessionTracker.session = ChallengeLevelDao(startTime, null)
        }
        SessionTracker.session?.let { s ->
            s.lastEventTime = startTime
        }
        // A count of zero or less means no activity is in front, and only then is the timeout
        // armed.
        if (SessionTracker.activeCount.get() <= 0) {
            val scheduleFuture = SessionTimeoutTask(startTime, activityName)
            synchronized(SessionTracker.lock) {
                val timeout = RemoteConfigManager.getCachedSettings(AppContextProvider.applicationId())?.sessionTimeout ?: 60
                // The reference held in pendingTask is replaced under the lock. The delay falls
                // back to 60 seconds when no cached settings exist.
                SessionTracker.pendingTask = SessionTracker.executor.schedule(
                    scheduleFuture,
                    timeout.toLong(),
                    TimeUnit.SECONDS
                )
            }
        }
        // Milliseconds are turned into whole seconds by truncation: lastPausedAt 10_000 and
        // startTime 25_500 give 15. With no earlier pause recorded the value is 0, and no event is
        // logged.
        val duration = if (SessionTracker.lastPausedAt > 0) (startTime - SessionTracker.lastPausedAt) / 1000
        else 0L
        // Log fb_aa_time_spent_on_view when enabled
        val context2 = AppContextProvider.context()
        val remoteConfig2 = RemoteConfigManager.querySettings(AppContextProvider.applicationId(), false)
        if (remoteConfig2 != null && remoteConfig2.isTimeSpentEnabled && duration > 0) {
            val timeInView = AppEventsLogger(context2, null)
            val params = Bundle(1)
            params.putCharSequence("fb_aa_time_spent_view_name", activityName)
            // The event is sent only when the crash guard is on and this logger has not been
            // marked failed. Any throw is reported against the logger instead of propagating.
            if (CrashShieldEnabled.isEnabled() && !ErrorReporter.hasFailed(timeInView)) {
                try {
                    timeInView.logEvent(
                        "fb_aa_time_spent_on_view",
                        duration.toDouble(),
                        params,
                        false,
                        SessionTracker.currentAccessToken()
                    )
                } catch (e: Throwable) {
                    ErrorReporter.report(e, timeInView)
                }
            }
        }
        SessionTracker.session?.flush()
    }
}
