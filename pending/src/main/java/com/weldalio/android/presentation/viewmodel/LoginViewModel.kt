/*
 * Checks the login input, stores the credentials, calls the auth repository and reports the
 * outcome. validationErrorEvent signals missing input, and booleanLiveEvent is a progress flag
 * around the request. loginResultEvent carries the final logged-in state, alongside analytics
 * events and the free/paid user property.
 */
package com.weldalio.android.presentation.viewmodel

import com.weldalio.android.core.mvvm.BaseViewModel
import f5.AuthRepository
import h3.AppConfig
import app.base.SingleLiveEvent
import p4.Status
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import s4.UserStorage

class LoginViewModel(
    val authRepository: AuthRepository,
    val userSettings: UserPreferences,
    val userStorage: UserStorage,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    val loginResultEvent = SingleLiveEvent<Boolean>()
    val validationErrorEvent = SingleLiveEvent<Unit>()

    fun tryLogInRequests(email: String?, password: String?, accessToken: String?, type: String?) {
        // Input passes when both email and password are non-empty or when an access token is
        // present. For example, an email with a token passes, and an email alone without one
        // fails.
        if ((email.isNullOrEmpty() ||
                    password.isNullOrEmpty()) &&
            accessToken.isNullOrEmpty()
        ) {
            // Set synchronously through value, so this branch must run on the main thread.
            validationErrorEvent.value = null
        } else {
            // Progress is shown before the coroutine starts, and each result branch below posts
            // false to hide it.
            booleanLiveEvent.postValue(true)
            launchWork {
                // The credentials are stored before the request, so they remain in storage even if
                // the login fails.
                userStorage.email = email
                userStorage.password = password
                userStorage.socialToken = accessToken
                // getUserId() must be non-null, or the !! throws inside the coroutine.
                val resource = authRepository.login(
                    userId = userSettings.getUserId()!!,
                    apiKey = AppConfig.getInstance().apiKey,
                    locale = userSettings.locale,
                    deviceId = userSettings.getDeviceId(),
                    appVersion = userSettings.appVersion,
                    email = email,
                    password = password,
                    socialToken = accessToken
                )
                if (resource.status == Status.ERROR) {
                    analyticsTracker.logEvent("event_login_failed", mapOf("type" to type))
                    loginResultEvent.postValue(false)
                    booleanLiveEvent.postValue(false)
                } else {
                    // A non-error status is taken to carry data, and a null payload would throw
                    // here.
                    val referralInfo = resource.data!!
                    userStorage.token = referralInfo.userInfo.token
                    userStorage.isNewUser = referralInfo.userInfo.isNewUser
                    // Success is judged by UserStorage.isLoggedIn after the token is written, not
                    // by the response status alone.
                    if (userStorage.isLoggedIn) {
                        analyticsTracker.logEvent("event_login_success", mapOf("type" to type))
                        // For example, isPaid true with a non-premium user gives true, tracked as
                        // "free". Any premium user gets false, tracked as "paid".
                        val freeAccess = userSettings.isPaid && !userStorage.isPremium
                        userSettings.freeAccess = freeAccess
                        val isPaid = if (freeAccess) "free" else "paid"
                        analyticsTracker.setUserProperties(
                            mapOf(
                                "user" to isPaid
                            )
                        )
                    } else {
                        analyticsTracker.logEvent("event_login_failed", mapOf("type" to type))
                    }
                    loginResultEvent.postValue(userStorage.isLoggedIn)
                    booleanLiveEvent.postValue(false)
                }
            }
        }
    }
}
