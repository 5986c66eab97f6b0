/*
 * Handles sign-in side effects on the shared preference manager. registerUser first runs
 * processSubscriptions, then sends app info and returns the handler's success or error resource.
 * processSubscriptions logs in to fetch subscriptions and sets the reminder, remind-later,
 * tracking and haptics flags, and sometimes the phase. It may then call applyWebExtraData, which
 * logs in again to read questionnaire answers. That step stores user agent and parent type, then
 * sets analytics properties and a phase chosen by resolveZenbeNixId.
 */
package app.repository2

import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.helpers.baseLessonId
import app.helpers.ninthLessonId
import app.helpers.secondaryLessonId
import app.helpers.tertiaryLessonId
import app.mapper2.WeldaLioApiMapper
import app.repository.VervRepository
import app.resource.Resource
import app.resource.ResourceErrorHandler
import com.weldalio.android.R
import com.weldalio.android.models.data.LoginData
import com.weldalio.android.models.data.ReferralInfo
import com.weldalio.android.models.data.VervData

class AuthRepositoryImpl(
    private val mapper: WeldaLioApiMapper,
    private val responseHandler: ResourceErrorHandler,
    private val preferenceManager: UserPreferences,
    private val resourceManager: ResourceProvider,
    private val analyticsGateway: AnalyticsTracker,
) : VervRepository {

    /**
     * Success wraps Unit. Any exception also turns wifi-only on before the handler's error result
     * is returned.
     */
    override suspend fun submitVervData(data: VervData): Any {
        return try {
            mapper.sendVerv(data)
            responseHandler.success(Unit)
        } catch (ex: Exception) {
            preferenceManager.setWifiOnly(true)
            responseHandler.handleException(ex)
        }
    }

    suspend fun processSubscriptions(
        identity: String?,
        credentials: String?,
        socialAuth: String?,
        qr: String?,
        ratingBlock: Boolean
    ) {
        // When all four login fields are null, three flags are cleared and the method returns
        // without a login and without the web extra data step.
        if (identity == null && credentials == null && socialAuth == null && qr == null) {
            preferenceManager.setRemindLater(false)
            preferenceManager.setReminderEnabled(false)
            analyticsGateway.setTrackingEnabled(false)
            return
        } else {
            val loginData = LoginData(identity, credentials, socialAuth, qr)

            try {
                val subscriptions = mapper.loginWithRefresh(loginData)

                // Tracking is enabled when at least one subscription comes back, whether or not
                // any is active.
                analyticsGateway.setTrackingEnabled(subscriptions.isNotEmpty())

                // Only the first active match of each kind counts. A null active value is treated
                // as inactive.
                val chatSub = subscriptions.firstOrNull { it.active == true && it.planServiceType == "dog_trainer_chat" }
                val vetSub = subscriptions.firstOrNull{it.active == true && it.isVetCare == true }

                preferenceManager.setReminderEnabled(chatSub != null)
                preferenceManager.setRemindLater(vetSub != null)
                // The phase is set only when there is a vet subscription and the session count is
                // -1. English uses 30 directly and other languages use ninthLessonId.
                if (vetSub != null && preferenceManager.getSessionCount() == -1) {
                    val languageCode = resourceManager.getString(R.string.language)
                    val lessonId = if (languageCode == "en") 30 else ninthLessonId(languageCode)
                    preferenceManager.setPhase(lessonId)

                }
                if (vetSub != null) {
                    preferenceManager.setHapticsEnabled(true)
                }
            } catch (ex: Exception) {
                // A failed login clears only the reminder flag. Remind-later, tracking and haptics
                // keep their earlier values, and the checks below still run.
                preferenceManager.setReminderEnabled(false)
            }
        }

        // Go on only when the session count is -1 or ratingBlock is true, and only when not
        // silent.
        if (preferenceManager.getSessionCount() != -1 && !ratingBlock) return
        if (preferenceManager.isSilent()) return

        applyWebExtraData(LoginData(identity, credentials, socialAuth, qr))
    }

    suspend fun applyWebExtraData(loginData: LoginData) {
        // If this second login fails, the method returns with no preference changed.
        val extraData = try {
            mapper.login(loginData)
        } catch (ex: Exception) {
            return
        }

        var languageCode: String? = null
        var lessonId = 0
        var applied = false

        try {
            val role = extraData.questionary?.role
            val onboarding = extraData.questionary?.onboardingType

            // Falls back to an empty name when the questionnaire or its goal is missing.
            preferenceManager.setAppName(extraData.questionary?.rendatiaTrainingGoal ?: "")

            languageCode = resourceManager.getString(R.string.language)
            // Computed here but saved only in the finally block, and only if every step in this
            // try finished.
            lessonId = resolveZenbeNixId(role, onboarding, languageCode)

            // Any other role, including null, is stored as adult.
            when (role) {
                "puppy" -> {
                    preferenceManager.setUserAgent("puppy")
                    preferenceManager.setDogParentType("puppy")
                }

                "adult" -> {
                    preferenceManager.setUserAgent("adult")
                    preferenceManager.setDogParentType("adult")
                }

                else -> {
                    preferenceManager.setUserAgent("adult")
                    preferenceManager.setDogParentType("adult")
                }
            }

            // If any step above throws, the catch swallows it and applied stays false. The finally
            // block then skips analytics and the phase, though the app name may already be saved.
            applied = true
        } catch (ignore: Exception) {
        } finally {
            if (applied && languageCode != null) {
                try {
                    val role = extraData.questionary?.role
                    val onboarding = extraData.questionary?.onboardingType

                    if (role != null) {
                        analyticsGateway.setUserProperty("role", role)
                    }

                    if (onboarding == "general" && (languageCode == "en" || languageCode == "es")) {
                        // A puppy role reports the stored source and every other role reports
                        // adult_dog. This happens only for general onboarding in en or es.
                        val course = if (role == "puppy") preferenceManager.getSource() else "adult_dog"
                        analyticsGateway.setUserProperty("web_onboarding_course", course)
                    }

                    if (onboarding != null) {
                        analyticsGateway.setUserProperty("onboarding_type", onboarding)
                    }

                    // Overwrites any phase processSubscriptions set earlier in the same run.
                    preferenceManager.setPhase(lessonId)

                } catch (ignore: Exception) {
                    // fail silently for analytics and the phase update
                }
            }
        }
    }

    override suspend fun registerUser(
        deviceToken: String,
        wifiOnly: String,
        appName: String?,
        preference1: String?,
        preference2: String?,
        preference3: String?,
        preference4: String?,
        preference5: String?,
        preference6: String?,
        preference7: String?,
        unlockPremium: Boolean
    ): Resource<ReferralInfo> {
        // Runs before the app info request, and its outcome does not change the returned resource.
        // preference4 to preference7 become identity, credentials, socialAuth and qr, in that
        // order.
        processSubscriptions(preference4, preference5, preference6, preference7, unlockPremium)

        return try {
            val result = mapper.sendAppInfo(
                deviceToken, wifiOnly, appName,
                preference1, preference2, preference3,
                preference4, preference5, preference6, preference7
            )
            responseHandler.success(result)
        } catch (ex: Exception) {
            responseHandler.handleException(ex)
        }
    }

    companion object {
        /**
         * Branches are checked top to bottom and the first match wins. For k9 in a listed
         * language, puppy and every other role get a per-language pair, e.g. k9/de/puppy gives 738
         * and k9/de/adult gives 739. new_puppy gives 22 in any language and play_games uses
         * secondaryLessonId. Anything else, including k9 in an unlisted language, falls back to
         * baseLessonId for puppy and tertiaryLessonId otherwise. Both fallback ids are computed on
         * every call.
         */
        @JvmStatic
        fun resolveZenbeNixId(role: String?, onboarding: String?, languageCode: String): Int {
            val defaultLessonId = if (role == "puppy") baseLessonId(languageCode) else tertiaryLessonId(languageCode)
            val genericLessonId = secondaryLessonId(languageCode)

            return when {
                onboarding == "k9" && languageCode == "en" -> if (role == "puppy") 38 else 39
                onboarding == "k9" && languageCode == "de" -> if (role == "puppy") 738 else 739
                onboarding == "k9" && languageCode == "uk" -> if (role == "puppy") 2738 else 2739
                onboarding == "k9" && languageCode == "es" -> if (role == "puppy") 138 else 139
                onboarding == "k9" && languageCode == "ru" -> if (role == "puppy") 338 else 339
                onboarding == "k9" && languageCode == "fr" -> if (role == "puppy") 538 else 539
                onboarding == "k9" && languageCode == "pl" -> if (role == "puppy") 1538 else 1539

                onboarding == "rendatia" && languageCode == "en" -> 37
                onboarding == "biting" && languageCode == "en" -> 36

                onboarding == "crate" && languageCode == "en" -> if (role == "puppy") 34 else 35
                onboarding == "new_puppy" -> 22
                onboarding == "play_games" -> genericLessonId

                else -> defaultLessonId
            }
        }
    }
}
