/*
 * Supplies typed configuration values (onboarding, paywall, dashboard, home screen, notification,
 * quiz and coaching variants) to the app, built on a client object created once and shared by
 * every getter. Construction applies settings and loads key/value defaults from an XML resource
 * before any getter runs. Suspend getters wait for the task returned by remoteConfigClient.a() for
 * at most five seconds and then parse JSON strings read by key with Gson. Most choices are gated
 * on the language string resource being exactly "en", and some also on the user level. Timeouts,
 * failed tasks and parse errors fall back to the preset default instances.
 */
package app.data.remoteconfig

import android.util.Log
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.config.RemoteConfig
import bi.k_2
import bl.z_2
import com.weldalio.android.R
import com.weldalio.android.models.data.BehaviourCoachingRemoteInfo
import com.weldalio.android.models.data.DashboardRemoteInfo
import com.weldalio.android.models.data.HomeScreenRemoteInfo
import com.weldalio.android.models.data.NotificationTypeRemoteInfo
import com.weldalio.android.models.data.OnboardingTypeRemoteInfo
import com.weldalio.android.models.data.PaywallTypeRemoteInfo
import com.weldalio.android.models.data.QuizRemoteInfo
import com.google.firebase.remoteconfig.internal.b_2
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import lm.c_2
import lm.d_2
import lm.l_2
import lm.p_2
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import tk.f_2

class RemoteConfigImpl(
    private val preferenceManager: UserPreferences,
    private val resourceManager: ResourceProvider,
    connectionUtils: NetworkMonitor
) : RemoteConfig {
    /**
     * Only checkConnection reads this, to skip the client entirely when no network is available.
     */
    private val connectionManager = connectionUtils
    /**
     * Every suspend getter calls a() on this shared client and awaits the task that call returns.
     */
    private val remoteConfigClient = f_2.c().b(p_2::class.java).b()
    /**
     * The preset instances below are returned as they are, so callers receive the same object on
     * every call rather than a copy.
     */
    private val onboardingTypeEn = OnboardingTypeRemoteInfo("", "N")
    private val onboardingTypeDefault = OnboardingTypeRemoteInfo("", "N")
    private val paywallTypeDefault = PaywallTypeRemoteInfo("", "H")
    private val notificationTypeDefault = NotificationTypeRemoteInfo("", 0)
    /**
     * The "en" variant carries 1 and the default carries 0; getNotificationType chooses between
     * them by language alone.
     */
    private val notificationTypeEn = NotificationTypeRemoteInfo("", 1)
    private val behaviourCoachingDefault = BehaviourCoachingRemoteInfo("", 0)
    private val behaviourCoachingEn = BehaviourCoachingRemoteInfo("", 1)
    private val dashboardTypeDefault = DashboardRemoteInfo("", "C")
    private val homeScreenTypeDefault = HomeScreenRemoteInfo("", "A")
    private val quizTypeDefault = QuizRemoteInfo("", 0)
    /**
     * getStringValue resumes with this field whether the task succeeds, fails or times out.
     */
    private val emptyString = ""

    /**
     * Turns the JSON string stored under a key into a model; Gson yields null for empty input,
     * which the callers map to a default.
     */
    private val gson = GsonBuilder().create()


    /**
     * Settings are applied before the defaults are read; the empty settingsInit lambda leaves the
     * builder with its initial values.
     */
    init{
        val settingsInit: l_2.a_2.() -> Unit = {}
        val settingsBuilder = l_2.a_2()
        settingsBuilder.settingsInit()
        val configSettings = l_2(settingsBuilder)
        k_2.c(
            remoteConfigClient.c, d_2(
                remoteConfigClient, configSettings
            )
        )

        // Read the key/value entries of the defaults XML into a map
        val context = remoteConfigClient.a
        // Filled by HashMap puts, so a key that appears twice in the XML keeps its last value.
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            // With no resources the map stays empty, and an empty defaults object is still built
            // and applied below.
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = resources.getXml(R.xml.default_remote_config)
                try {
                var eventType = xml.eventType
                // Remembers the element that is currently open so that the next TEXT event can be
                // credited to key or value.
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is committed only on the closing entry tag; for example, an entry
                        // holding a key but no value is logged and dropped.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Cleared so that a half-filled pair cannot leak into the next entry.
                            key = null
                            value = null
                        }
                        // Cleared on every end tag, so whitespace text between </key> and <value>
                        // is ignored rather than taken as a value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
                } finally {
                    // The parser is closed even when parsing throws; the exception then reaches
                    // the outer catch blocks.
                    xml.close()
                }
            }
        } catch (e: XmlPullParserException) {
            // Entries read before the error stay in the map and are still applied as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // The container is built from a JSONObject of the map; if that fails, the null result
        // means no defaults are applied.
        val defaultsContainer = try {
            val containerBuilder = b_2.c()
            containerBuilder.a = JSONObject(defaults)
            containerBuilder.a()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            k_2.e(null)
            null
        }
        if (defaultsContainer != null) {
            remoteConfigClient.f.d(defaultsContainer).k(z_2.INSTANCE, c_2())
        }
    }


    /**
     * Uses no client call; any language value other than exactly "en" selects the default.
     */
    override fun getOnboardingType(): OnboardingTypeRemoteInfo {
        return if (resourceManager.getString(R.string.language) == "en") {
            onboardingTypeEn
        } else {
            onboardingTypeDefault
        }
    }


    /**
     * On a successful task, paywall_type_android is parsed. A failed task, a parse exception, a
     * null parse result or a timeout each yields paywallTypeDefault.
     */
    override suspend fun getPaywallType(): PaywallTypeRemoteInfo {
        // After 5000 ms the wait is cancelled and null comes back, which the elvis below maps to
        // the default.
        return withTimeoutOrNull(R_CONFIG_FETCH_TIMEOUT) {
            suspendCancellableCoroutine<PaywallTypeRemoteInfo?> { cont ->
                remoteConfigClient.a().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        var user: PaywallTypeRemoteInfo? = paywallTypeDefault
                        try {
                            user = gson.fromJson(remoteConfigClient.b("paywall_type_android"), PaywallTypeRemoteInfo::class.java)
                        } catch (e: Exception) {
                        }
                        cont.resume(user ?: paywallTypeDefault, null)
                    } else {
                        cont.resume(paywallTypeDefault, null)
                    }
                }
            }
        } ?: paywallTypeDefault
    }

    /**
     * Below level 461, or for a language other than "en", a new "A" instance is returned at once.
     * Otherwise the call waits for the task and then resumes with dashboardTypeDefault ("C")
     * whatever the outcome, and a timeout also yields "C".
     */
    override suspend fun getDashboardType(): DashboardRemoteInfo {
        return if (preferenceManager.getLevel() >= 461) {
            if (resourceManager.getString(R.string.language) == "en") {
                withTimeoutOrNull(R_CONFIG_FETCH_TIMEOUT) {
                    suspendCancellableCoroutine<DashboardRemoteInfo?> { cont ->
                        remoteConfigClient.a().addOnCompleteListener {
                            cont.resume(dashboardTypeDefault, null)
                        }
                    }
                }
                    ?: dashboardTypeDefault
            } else {
                DashboardRemoteInfo("", "A")
            }
        } else {
            DashboardRemoteInfo("", "A")
        }
    }

    /**
     * Waits for the task only as a gate; the returned value is the same on success, failure and
     * timeout.
     */
    override suspend fun getStringValue(): String? {
        return withTimeoutOrNull(R_CONFIG_FETCH_TIMEOUT) {
            suspendCancellableCoroutine<String?> { cont ->
                remoteConfigClient.a().addOnCompleteListener {
                    cont.resume(emptyString, null)
                }
            }
        }
            ?: emptyString
    }

    /**
     * The four public home-screen getters differ only in the key they pass to fetchHomeScreenType.
     */
    override suspend fun getHomeScreenTypeWeb(): HomeScreenRemoteInfo {
        return fetchHomeScreenType("android_home_screen_type_web")
    }

    override suspend fun getHomeScreenType(): HomeScreenRemoteInfo {
        return fetchHomeScreenType("android_home_screen_type_mobile_v2")
    }

    override suspend fun getHomeScreenTypeMobile(): HomeScreenRemoteInfo {
        return fetchHomeScreenType("android_home_screen_type_mobile")
    }

    override suspend fun getHomeScreenTypeWebV2(): HomeScreenRemoteInfo {
        return fetchHomeScreenType("android_home_screen_type_web_v2")
    }

    /**
     * The outcome depends only on language: "en" yields notificationTypeEn and any other language
     * yields the default. At level 469 or above with "en", the call first waits up to five seconds
     * for the task.
     */
    override suspend fun getNotificationType(): NotificationTypeRemoteInfo {
        return if (preferenceManager.getLevel() >= 469 && resourceManager.getString(R.string.language) == "en") {
            withTimeoutOrNull(R_CONFIG_FETCH_TIMEOUT) {
                suspendCancellableCoroutine<NotificationTypeRemoteInfo?> { cont ->
                    remoteConfigClient.a().addOnCompleteListener {
                        cont.resume(notificationTypeEn, null)
                    }
                }
            }
                ?: notificationTypeEn
        } else {
            if (resourceManager.getString(R.string.language) == "en") {
                notificationTypeEn
            } else {
                notificationTypeDefault
            }
        }
    }

    /**
     * Same flow as getPaywallType, reading quiz_android, but only for "en"; other languages return
     * quizTypeDefault without a client call.
     */
    override suspend fun getQuizType(): QuizRemoteInfo {
        return if (resourceManager.getString(R.string.language) == "en") {
            withTimeoutOrNull(R_CONFIG_FETCH_TIMEOUT) {
                suspendCancellableCoroutine<QuizRemoteInfo?> { cont ->
                    remoteConfigClient.a().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            var quiz: QuizRemoteInfo? = quizTypeDefault
                            try {
                                quiz = gson.fromJson(remoteConfigClient.b("quiz_android"), QuizRemoteInfo::class.java)
                            } catch (e: Exception) {
                            }
                            cont.resume(quiz ?: quizTypeDefault, null)
                        } else {
                            cont.resume(quizTypeDefault, null)
                        }
                    }
                }
            } ?: quizTypeDefault
        } else {
            quizTypeDefault
        }
    }

    /**
     * Synchronous and chosen by language alone.
     */
    override fun getBehaviourCoachingType(): BehaviourCoachingRemoteInfo {
        return if (resourceManager.getString(R.string.language) == "en") {
            behaviourCoachingEn
        } else {
            behaviourCoachingDefault
        }
    }

    /**
     * Reports whether the client task succeeded. Unlike the other getters it has no timeout, so it
     * stays suspended until the listener fires.
     */
    override suspend fun checkConnection(): Boolean {
        return if (connectionManager.isNetworkAvailable()) {
            suspendCancellableCoroutine<Boolean> { cont ->
                remoteConfigClient.a()
                    .addOnCompleteListener { task -> cont.resume(task.isSuccessful, null) }
            }
        } else {
            false
        }
    }

    /**
     * Parses the value already held under the key before waiting and keeps it as the fallback. The
     * block then resumes with null on a failed task or a parse error, and the elvis at the end
     * turns that null, like a timeout, into the earlier value. For example, if the task fails
     * after the first parse gave "B", the result is "B".
     */
    private suspend fun fetchHomeScreenType(key: String): HomeScreenRemoteInfo {
        return if (resourceManager.getString(R.string.language) == "en") {
            var def = homeScreenTypeDefault
            try {
                // A parse exception here leaves def at homeScreenTypeDefault ("A").
                def = gson.fromJson(remoteConfigClient.b(key), HomeScreenRemoteInfo::class.java) ?: homeScreenTypeDefault
            } catch (e: Exception) {
            }
            withTimeoutOrNull(R_CONFIG_FETCH_TIMEOUT) {
                suspendCancellableCoroutine<HomeScreenRemoteInfo?> { cont ->
                    remoteConfigClient.a().addOnCompleteListener { task ->
                        var home: HomeScreenRemoteInfo? = null
                        if (task.isSuccessful) {
                            try {
                                home = gson.fromJson(remoteConfigClient.b(key), HomeScreenRemoteInfo::class.java)
                            } catch (e: Exception) {
                            }
                        }
                        cont.resume(home, null)
                    }
                }
            } ?: def
        } else {
            // Languages other than "en" get a new "A" instance without touching the client.
            HomeScreenRemoteInfo("", "A")
        }
    }

    private companion object {
        /**
         * Milliseconds, as taken by withTimeoutOrNull, so each wait is capped at five seconds.
         */
        const val R_CONFIG_FETCH_TIMEOUT = 5000L
    }
}
