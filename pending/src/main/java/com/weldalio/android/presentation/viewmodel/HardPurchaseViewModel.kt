/*
 * Extends the shared purchase view model so that, after a restore or a verified purchase, the
 * user's subscription status is re-read from Selnodex purchaser info and written into preferences
 * and the "user" analytics property. Both overrides set loadingState to true before the
 * asynchronous call and set it to false once the status has been stored. When hadActive is false,
 * showPaywallEvent fires so the screen can show the paywall again. updatePurchase first sends a
 * verification payload through subscriptionInfoInteractor, then refreshes status with extra
 * conditions taken from stored flags.
 */
package com.weldalio.android.presentation.viewmodel

import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.pets.common.domain.interactor.ExperimentsInteractor
import app.pets.common.domain.interactor.SubscriptionInfoInteractor
import app.pets.common.utils.ViewUtils
import app.tools.helpers.analytics.setUserProperty
import com.selnodex.Selnodex
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData

class HardPurchaseViewModel(
    resourceManager: ResourceProvider,
    experimentsInteractor: ExperimentsInteractor,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences,
    val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    val encryptedPrefs: SettingsStore
) : PurchaseViewModel(
    resourceManager,
    analyticsGateway,
    preferenceManager,
    subscriptionInfoInteractor,
    experimentsInteractor,
    encryptedPrefs
) {
    /**
     * Single-shot event, posted only when the refreshed status has hadActive false, which
     * observers use to redisplay the paywall.
     */
    val showPaywallEvent = SingleLiveEvent<Unit>()

    override fun restorePurchases() {
        loadingState.postValue(true)
        Selnodex.restorePurchases { purchaserInfo, _, error ->
            if (error != null) {
                showError(error)
            } else {
                val hadActive = ViewUtils.isSubscribed(purchaserInfo)
                val isTrial = ViewUtils.isTrial(purchaserInfo)
                // Worked case: if isTrial is true, free is stored as false whatever hadActive is;
                // if isTrial is false, free equals hadActive. The "user" property below is read
                // back from this stored flag, not from hadActive.
                preferenceManager.setFreeUser(if (isTrial) false else hadActive)
                setUserProperty(
                    "user",
                    if (preferenceManager.isFreeUser()) "free" else "paid",
                    analyticsGateway
                )
                preferenceManager.setSubscriptionPeriod(ViewUtils.getPeriod(purchaserInfo))

                preferenceManager.setTrialUsed(isTrial)
                loadingState.postValue(false)

                // Whether the paywall event fires depends on hadActive alone, independently of
                // isTrial.
                if (!hadActive) {
                    showPaywallEvent.postValue(Unit)
                }
            }
        }
    }

    override fun updatePurchase(packageName: String, productId: String, token: String?) {
        loadingState.postValue(true)
        // The double-bang on the user id and on the token throws NullPointerException while the
        // payload is being built, so sendVerification and the status refresh below are never
        // reached.
        launchCoroutine{
            val data = VervData(
                Device(
                    preferenceManager.getUserId()!!,
                    packageName,
                    true,
                    DeviceInfo("1.40.0", "361", preferenceManager.getDeviceId(), preferenceManager.getDeviceName())
                ),
                TokenInfo(
                    productId,
                    token!!
                )
            )
            subscriptionInfoInteractor.sendVerification(data)

            // Purchaser info is requested only after sendVerification, in the same coroutine.
            Selnodex.getPurchaserInfo { purchaserInfo, error ->
                if (error != null) {
                    // On a lookup error the user is recorded as free and tagged "free", and
                    // restoreSuccessEvent is posted rather than an error event.
                    restoreSuccessEvent.postValue(Unit)
                    preferenceManager.setFreeUser(true)
                    setUserProperty("user", "free", analyticsGateway)
                    loadingState.postValue(false)
                } else {
                    // hadActive here also needs hasPurchased() and isExpired() to be false.
                    // Example: subscribed, not a trial, hasPurchased true gives hadActive false,
                    // so free is stored as false ("paid") and the paywall event still fires.
                    val hadActive = ViewUtils.isSubscribed(purchaserInfo) && !preferenceManager.hasPurchased() && !encryptedPrefs.isExpired()
                    val isTrial = ViewUtils.isTrial(purchaserInfo)

                    preferenceManager.setFreeUser(if (isTrial) false else hadActive)

                    setUserProperty(
                        "user",
                        if (preferenceManager.isFreeUser()) "free" else "paid",
                        analyticsGateway
                    )
                    preferenceManager.setSubscriptionPeriod(ViewUtils.getPeriod(purchaserInfo))



                    preferenceManager.setTrialUsed(isTrial)
                    loadingState.postValue(false)


                    if (!hadActive) {
                        showPaywallEvent.postValue(Unit)
                    }
                }
            }
        }
    }
}
