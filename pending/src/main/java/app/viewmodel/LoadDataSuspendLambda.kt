/*
 * Extends FinalOnBoardingViewModel with a private suspending loader that first saves the completed
 * workout and then branches on encryptedPrefs.isSoundEnabled(). When that flag is false it only
 * calls resolveOnboardingState(isInit = true). Otherwise it sends the stored user data through
 * subscriptionInfoInteractor and copies fields of the referral result into prefs and
 * encryptedPrefs. It ends in processPurchase on success, or in finishWithDelay on any other
 * status.
 */
package app.viewmodel

import app.config.AppConfigHolder
import app.resource.ResultStatus
import com.weldalio.android.models.data.ReferralInfo
import com.weldalio.android.models.domain.OnboardingType

private suspend fun FinalOnBoardingViewModel.loadData() {

    saveCompletedWorkout()

    if (encryptedPrefs.isSoundEnabled()) {
        // Taken before the request, so whichever branch runs later gets the same start time.
        val now = System.currentTimeMillis()
        resolveOnboardingState(isInit = false)

        // Throws if no user id is stored, so one must exist before this runs.
        val userId = prefs.getUserId()!!
        val remoteKey = AppConfigHolder.get().remoteKey

        val referralInfoResult =
            subscriptionInfoInteractor.sendSubscriptionInfo(
                userId,
                remoteKey,
                prefs.getBrand(),
                prefs.getCategory(),
                prefs.getEmail(),
                encryptedPrefs.getPetName(),
                encryptedPrefs.getUserEmail(),
                encryptedPrefs.getUserName(),
                encryptedPrefs.getToken(),
                isEmail = false
            )

        if (prefs.isSilent() &&
            !prefs.isInitialized() &&
            encryptedPrefs.getToken() != null
        ) {
            analyticsGateway.trackAction("deeplink_vet_success")
            prefs.setEmailVerified(true)
        }

        if (referralInfoResult.status == ResultStatus.SUCCESS) {
            val isSavedLocally = prefs.isSavedLocally()
            // Assumes a SUCCESS result always carries data; a null here throws.
            val referralInfo: ReferralInfo = referralInfoResult.data!!
            val isActive = referralInfo.isReferral

            val categoryId = isActive
            prefs.setVoiceEnabled(categoryId)

            val currentUserId = prefs.getCompletedDays()
            val sessionCount = referralInfo.referralCount
            prefs.setDailyGoal(sessionCount)

            // Flag a referral count that grew since the last stored value
            val isSilent =
                sessionCount - currentUserId > 0 && !prefs.isGranted()
            prefs.setDebugMode(isSilent)

            val hasNudges = isSavedLocally && !isActive
            prefs.setBannerVisible(hasNudges)

            val shouldDisplay = referralInfo.loginResult.darkMode
            encryptedPrefs.setDarkMode(shouldDisplay)

            // Setting finishEvent does not return, so notifications and processPurchase still run
            // afterwards.
            if (encryptedPrefs.isOnboarded()) {
                finishEvent.value = Unit
            }

            val shouldShow = referralInfo.loginResult.notifications
            encryptedPrefs.setNotifications(shouldShow)

            processPurchase(now)

        } else {
            prefs.setWifiOnly(true)

            val type = experimentsInteractor.loadOnboardingType().type
            // Every variant except K copies prefs.isDebug(); K always stores false.
            val isSilent = when (type) {
                OnboardingType.Normal -> prefs.isDebug()
                OnboardingType.E -> prefs.isDebug()
                OnboardingType.K -> false
                OnboardingType.L -> prefs.isDebug()
                OnboardingType.N -> prefs.isDebug()
            }
            prefs.setPrivacyAccepted(isSilent)

            finishWithDelay(now)
        }
    } else {
        resolveOnboardingState(isInit = true)
    }
}
