package ae.lanrobex

import app.AppEnvironment

import app.resource.ResultStatus

class LoadDataLambda(private val viewModel: OnboardingLoadingViewModel) {

    suspend operator fun invoke() {
        val prefsGateway = viewModel.prefs
        val preferencesGateway = viewModel.encryptedPrefs
        viewModel.handleDogParentRole()
        if (preferencesGateway.isSoundEnabled()) {
            // Captured before the course load and network call, then handed to processPurchase.
            val timeMillis = System.currentTimeMillis()
            viewModel.loadCourse(false)
            val sendSubscriptionInfo = viewModel.subscriptionInfoInteractor.sendSubscriptionInfo(
                prefsGateway.getUserId()!!,
                AppEnvironment.getInstance().installId,
                prefsGateway.getAttributionSource(),
                prefsGateway.getAttributionMedium(),
                prefsGateway.getAttributionCampaign(),
                preferencesGateway.getPetName(),
                preferencesGateway.getUserEmail(),
                preferencesGateway.getUserName(),
                preferencesGateway.getToken(),
                false,
            )
            // The flag caps this event at one log, and only once a token exists.
            if (prefsGateway.isOpenedFromVetDeeplink() && !prefsGateway.isVetDeeplinkSuccessLogged() && preferencesGateway.getToken() != null) {
                viewModel.analyticsGateway.logEvent("deeplink_vet_success")
                prefsGateway.setVetDeeplinkSuccessLogged(true)
            }
            if (sendSubscriptionInfo.status == ResultStatus.SUCCESS) {
                val isPremium = prefsGateway.isPremium()
                val data = sendSubscriptionInfo.data!!
                val isReferral = data.isReferral()
                prefsGateway.setReferral(isReferral)
                val invitedPuppyCount = prefsGateway.getInvitedPuppyCount()
                val newInvitedPuppyCount = data.getReferralCount()
                prefsGateway.setInvitedPuppyCount(newInvitedPuppyCount)
                // Set only when the count grew: stored 2, new 3 gives true; 3 to 3 or 3 to 2 gives
                // false. A hidden badge always clears it.
                prefsGateway.setHasNewReferrals(newInvitedPuppyCount - invitedPuppyCount > 0 && !prefsGateway.isReferralBadgeHidden())
                // Premium that comes from a referral is not recorded as paid.
                prefsGateway.setPaidPremium(isPremium && !isReferral)
                preferencesGateway.setDarkMode(data.getLoginResult().isDarkMode())
                if (preferencesGateway.isDarkMode()) {
                    viewModel.loadingEvents.postValue(Unit)
                }
                preferencesGateway.setTheme(data.getLoginResult().getTheme())
                viewModel.processPurchase(timeMillis)
            } else {
                // On failure processPurchase is skipped and loading finishes here.
                prefsGateway.setSubscriptionInfoFailed(true)
                val loadOnboardingType = viewModel.experimentsInteractor.loadOnboardingType()
                // Branches on the ordinal of the loaded onboarding type
                when (loadOnboardingType.type.ordinal) {
                    // Ordinals 0, 1, 3 and 4 write back the stored value unchanged; only 2 forces
                    // the option off, and any other ordinal throws.
                    0, 1 -> prefsGateway.setOnboardingOptionEnabled(prefsGateway.isOnboardingOptionEnabled())
                    2 -> prefsGateway.setOnboardingOptionEnabled(false)
                    3, 4 -> prefsGateway.setOnboardingOptionEnabled(prefsGateway.isOnboardingOptionEnabled())
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.finishLoading()
            }
        } else {
            viewModel.loadCourse(true)
        }
    }
}
