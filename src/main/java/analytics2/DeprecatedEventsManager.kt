/*
 * Holds a process-wide record of deprecated app events, loaded from the fetched app settings, and
 * strips those events from outgoing batches. loadDeprecatedEvents parses the restrictive-data JSON
 * into deprecatedEventNames and deprecatedEvents. filterDeprecatedEvents later removes matching
 * events in place, and it does so only while deprecatedEventsEnabled is true. Each method returns
 * early once ErrorReporter reports its key as failed, and each sends any Throwable it catches to
 * ErrorReporter.
 */
package analytics2

import com.facebook.FacebookSdk
import diagnostics.ErrorReporter
import com.facebook.appevents.AppEvent
import org.json.JSONObject
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

object DeprecatedEventsManager {
    val deprecatedEvents = ArrayList<DeprecatedEventConfig>()
    val deprecatedEventNames = HashSet<String>()
    var deprecatedEventsEnabled: Boolean = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (ErrorReporter.isReported(DeprecatedEventsManager::class.java)) {
            return
        }
        try {
            if (deprecatedEventsEnabled) {
                val iterator = events.iterator()
                while (iterator.hasNext()) {
                    val eventConfig = iterator.next()
                    // Removal goes through the iterator, so the caller's list shrinks in place
                    // without a ConcurrentModificationException.
                    if (deprecatedEventNames.contains(eventConfig.name)) {
                        iterator.remove()
                    }
                }
            }
        } catch (throwable: Throwable) {
            ErrorReporter.report(throwable, DeprecatedEventsManager::class.java)
        }

    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (ErrorReporter.isReported(this)) {
            return
        }
        try {
            // If no settings are available for the current application id, the load stops and the
            // existing data stays as it is.
            val remoteConfig = FetchedAppSettingsManager.queryAppSettings(
                FacebookSdk.getApplicationId(),
                false
            ) ?: return

            val rawConfig = remoteConfig.restrictiveDataSetting
            if (rawConfig != null && rawConfig.isNotEmpty()) {
                val json = JSONObject(rawConfig)

                // Only the per-parameter configs are reset here; names added to
                // deprecatedEventNames on earlier loads stay in the set.
                deprecatedEvents.clear()
                val iterator: Iterator<String> = json.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val config = json.getJSONObject(key)
                    if (config != null) {
                        // A whole-event flag goes only into the name set and gets no config entry,
                        // so
                        // {"buy":{"is_deprecated_event":true},"view":{"deprecated_param":["a"]}}
                        // yields names {buy} and one config for view with params [a].
                        if (config.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                            continue
                        }
                        val deprecatedParams = config.optJSONArray("deprecated_param")
                        val deprecateParams = ArrayList<String>()
                        val eventConfig = DeprecatedEventConfig()
                        eventConfig.eventName = key
                        eventConfig.deprecateParams = deprecateParams
                        if (deprecatedParams != null) {
                            eventConfig.deprecateParams =
                                ArrayList(Utility.convertJSONArrayToList(deprecatedParams))
                        }

                        deprecatedEvents.add(eventConfig)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (throwable: Throwable) {
            ErrorReporter.report(throwable, this)
        }
    }

    /**
     * Per-event list of parameter names marked deprecated; an event with no "deprecated_param"
     * array gets an empty list.
     */
    class DeprecatedEventConfig {
        var eventName: String = ""
        var deprecateParams: ArrayList<String> = ArrayList()
    }
}
