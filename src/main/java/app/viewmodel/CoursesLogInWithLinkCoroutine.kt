/*
 * Sends stored user and token values to the subscription interactor, then updates local flags from
 * the reply. On success the ReferralInfo reply sets several prefs and encryptedPrefs flags and
 * then continues with processPurchase. On any other status it sets fallback flags and calls
 * routeStartup. The deeplink check in between runs whatever the status.
 */
package app.viewmodel

import app.resource.ResultStatus
import com.weldalio.android.models.data.ReferralInfo
import kotlin.Unit

suspend fun CoursesViewModel.CoursesLogInWithLinkCoroutine() {
    val subscriptionInfoInteractor1 = subscriptionInfoInteractor

    // Throws if no user id is stored, before any request is made.
    val userId = prefs.getUserId()!!
    val token = app.sdk.AnalyticsSdkProvider.getInstance().id
    val brand = prefs.getBrand()
    val category = prefs.getCategory()
    val userEmail = prefs.getEmail()
    val dogName = encryptedPrefs.getPetName()
    val userName = encryptedPrefs.getUserEmail()
    val authorization = encryptedPrefs.getUserName()
    val linkToken = encryptedPrefs.getToken()

    val result = subscriptionInfoInteractor1.sendSubscriptionInfo(
        userId,
        token,
        brand,
        category,
        userEmail,
        dogName,
        userName,
        authorization,
        linkToken,
        false
    )
    val status = result.status
    val data = result.data

    if (prefs.isSilent() && !prefs.isInitialized() && encryptedPrefs.getToken() != null) {
        analyticsGateway.trackAction("deeplink_vet_success")
        prefs.setEmailVerified(true)
    }

    if (status == ResultStatus.SUCCESS) {
        val isSavedLocally = prefs.isSavedLocally()
        // Smart-casts data and throws if it is null or not a ReferralInfo.
        data as ReferralInfo

        val isAtHomeRevealed = data.isReferral
        prefs.setVoiceEnabled(isAtHomeRevealed)
        val completedDays = prefs.getCompletedDays()
        val salt = data.referralCount
        prefs.setDailyGoal(salt)
        val internalKey = prefs.isGranted()
        // True when referralCount exceeds the completed days and isGranted is false; e.g. 5 and 3
        // with not granted gives 5 - 3 = 2 > 0, so true.
        val isLastPageReached = salt - completedDays > 0 && !internalKey
        prefs.setDebugMode(isLastPageReached)
        prefs.setBannerVisible(isSavedLocally && !isAtHomeRevealed)
        encryptedPrefs.apply {
            val deviceTokens = data.loginResult
            setDarkMode(deviceTokens.hasActiveSubscriptions)
            // openCourseEvent fires only when isOnboarded is true.
            if (isOnboarded()) openCourseEvent.value = Unit
            val paymentInformation = data.loginResult
            setNotifications(paymentInformation.loginSuccess)
        }
        processPurchase()
    } else {
        prefs.apply {
            setWifiOnly(true)
            val parallaxImage = isDebug()
            setPrivacyAccepted(parallaxImage)
        }
        routeStartup()
    }
}
