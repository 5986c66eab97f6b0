/*
 * Drives the login screen. validateForm enables login from the email and password fields.
 * tryLogInRequests stores the given country, pet name and locale, sends subscription info inside
 * doWork, then records analytics and preferences from the response. Results come out through
 * loginResult, emptyFieldsError and booleanEvents, which is raised before the work starts and
 * reset in both result branches.
 */
package app.viewmodel

import android.util.Patterns
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.config.AppConfig
import app.helpers.ninthLessonId
import app.interactors.SubscriptionInfoInteractor
import app.resource.ResultStatus
import com.weldalio.android.R

class LoginViewModel(
    val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    val prefs: UserPreferences,
    val encryptedPrefs: SettingsStore,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    val loginResult = SingleLiveEvent<Boolean>()
    val emptyFieldsError = SingleLiveEvent<Unit?>()
    val loginEnabled = SingleLiveEvent<Boolean>()
    var email = ""
    var password = ""

    /**
     * type is used only as the analytics label on the success and failure events.
     */
    fun tryLogInRequests(country: String?, petName: String?, locale: String?, type: String) {
        // Proceeds when country and pet name are both non-empty, or when locale alone is
        // non-empty. For example, country "DE" with a null pet name and an empty locale goes to
        // the else branch.
        if ((country != null && country.isNotEmpty() && petName != null && petName.isNotEmpty()) ||
            ((locale != null && locale.isNotEmpty()))
        ) {
            // This is set before the background work starts. Both result branches set it
            // back to false.
            booleanEvents.value = true
            doWork {
                // All three values are stored before the request is sent, including null ones.
                encryptedPrefs.setCountry(country)
                encryptedPrefs.setPetName(petName)
                encryptedPrefs.setLocale(locale)
                val res = subscriptionInfoInteractor.sendSubscriptionInfo(
                    prefs.getUserId()!!,
                    AppConfig.getInstance().deviceId,
                    prefs.getBrand(),
                    prefs.getCategory(),
                    prefs.getEmail(),
                    country,
                    petName,
                    locale,
                    null,
                    true
                )
                if (prefs.isSilent() && !prefs.isInitialized() && encryptedPrefs.getToken() != null) {
                    analyticsGateway.trackAction("deeplink_vet_success")
                    prefs.setEmailVerified(true)
                }
                // Only ERROR is treated as a failure. Every other status takes the else branch,
                // which needs res.data to be non-null.
                if (res.status == ResultStatus.ERROR) {
                    analyticsGateway.trackEvent(
                        "event_login_failed",
                        mapOf("type" to type)
                    )
                    loginResult.value = false
                    booleanEvents.value = false
                } else {
                    encryptedPrefs.setDarkMode(res.data!!.loginResult.darkMode)
                    encryptedPrefs.setNotifications(res.data.loginResult.notifications)
                    // Login succeeds only when the onboarded flag is set. Otherwise a failure
                    // event is tracked and loginResult becomes false even though the request went
                    // through.
                    if (encryptedPrefs.isOnboarded()) {
                        analyticsGateway.trackEvent(
                            "event_login_success",
                            mapOf("type" to type)
                        )
                        // This is true only when isDebug() is set and dark mode is off, after dark
                        // mode was saved from the response above.
                        val isBasicUser =
                            if (prefs.isDebug() && !encryptedPrefs.isDarkMode()) true else false
                        prefs.setWifiOnly(isBasicUser)
                        analyticsGateway.setUserProperties(mapOf("user" to if (isBasicUser) "free" else "paid"))
                        if (prefs.isSilent()) {
                            // English gets phase 30. Any other language string is mapped through
                            // ninthLessonId.
                            prefs.setPhase(if (resourceManager.getString(R.string.language) == "en") 30 else ninthLessonId(
                                    resourceManager.getString(R.string.language)
                                ))
                        }

                    } else {
                        analyticsGateway.trackEvent(
                            "event_login_failed",
                            mapOf("type" to type)
                        )
                    }
                    loginResult.value = encryptedPrefs.isOnboarded()
                    booleanEvents.value = false
                }
            }
        } else {
            // Posts null as the payload because the event carries no data.
            emptyFieldsError.postValue(null)
        }
    }

    fun validateForm() {
        loginEnabled.value =
            Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.isNotEmpty()
    }
}
