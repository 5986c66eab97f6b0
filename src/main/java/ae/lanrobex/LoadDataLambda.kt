/*
 * An invokable action that runs one loading pass for OnboardingLoadingViewModel, reading and
 * writing through its prefs and encryptedPrefs gateways. It always calls sendCompleteWorkout
 * first, then branches on encryptedPrefs.isSoundEnabled(): when false it only calls
 * handleOnboardingType(true); when true it calls handleOnboardingType(false) and posts
 * subscription info. A successful result is copied into preferences and ends in
 * resolvePurchaseStatus, while a failure sets privacy acceptance from the loaded onboarding type
 * and ends in finishLoading. It suspends, so it must be called from a coroutine.
 */
package ae.lanrobex

import app.AppEnvironment

import app.resource.ResultStatus

class LoadDataLambda(private val viewModel: OnboardingLoadingViewModel) {

    suspend operator fun invoke() {
        val prefsGateway = viewModel.prefs
        val preferencesGateway = viewModel.encryptedPrefs
        viewModel.sendCompleteWorkout()
        if (preferencesGateway.isSoundEnabled()) {
            // Taken before the network call so resolvePurchaseStatus receives the time this load
            // started.
            val timeMillis = System.currentTimeMillis()
            viewModel.handleOnboardingType(false)
            // getUserId()!! throws NullPointerException when no user id is stored, before any
            // request is sent.
            val sendSubscriptionInfo = viewModel.subscriptionInfoInteractor.sendSubscriptionInfo(
                prefsGateway.getUserId()!!,
                AppEnvironment.getInstance().installId,
                prefsGateway.getBrand(),
                prefsGateway.getCategory(),
                prefsGateway.getEmail(),
                preferencesGateway.getPetName(),
                preferencesGateway.getUserEmail(),
                preferencesGateway.getUserName(),
                preferencesGateway.getToken(),
                false,
            )
            // Runs whatever status the subscription call returned.
            if (prefsGateway.isSilent() && !prefsGateway.isInitialized() && preferencesGateway.getToken() != null) {
                viewModel.analyticsGateway.logEvent("deeplink_vet_success")
                prefsGateway.setEmailVerified(true)
            }
            if (sendSubscriptionInfo.status == ResultStatus.SUCCESS) {
                val isPremium = prefsGateway.isSavedLocally()
                val data = sendSubscriptionInfo.data!!
                val isReferral = data.isReferral
                prefsGateway.setVoiceEnabled(isReferral)
                // The earlier count is read before the new one is stored; for example, 2 stored
                // and 3 received gives a difference of 1, so debug mode becomes true unless
                // isGranted() is true.
                val invitedPuppyCount = prefsGateway.getCompletedDays()
                val newInvitedPuppyCount = data.referralCount
                prefsGateway.setDailyGoal(newInvitedPuppyCount)
                prefsGateway.setDebugMode(newInvitedPuppyCount - invitedPuppyCount > 0 && !prefsGateway.isGranted())
                prefsGateway.setBannerVisible(isPremium && !isReferral)
                preferencesGateway.setDarkMode(data.loginResult.darkMode)
                if (preferencesGateway.isDarkMode()) {
                    viewModel.loadingEvents.postValue(Unit)
                }
                preferencesGateway.setNotifications(data.loginResult.notifications)
                viewModel.resolvePurchaseStatus(timeMillis)
            } else {
                prefsGateway.setWifiOnly(true)
                val loadOnboardingType = viewModel.experimentsInteractor.loadOnboardingType()
                // Branches on the ordinal of the loaded onboarding type
                when (loadOnboardingType.type.ordinal) {
                    // Ordinals 0, 1, 3 and 4 copy isDebug(), ordinal 2 stores false, and any
                    // higher ordinal throws.
                    0, 1 -> prefsGateway.setPrivacyAccepted(prefsGateway.isDebug())
                    2 -> prefsGateway.setPrivacyAccepted(false)
                    3, 4 -> prefsGateway.setPrivacyAccepted(prefsGateway.isDebug())
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.finishLoading()
            }
        } else {
            viewModel.handleOnboardingType(true)
        }
    }
}
