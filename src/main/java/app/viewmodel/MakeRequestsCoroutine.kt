/*
 * Runs the splash-screen startup sequence as an extension on SplashViewModel. It first triggers
 * course loading and invite-link creation, stores a name from the advertising-id resolver, and
 * derives a dog parent type into prefs. Next it runs a batch of sync jobs in parallel and waits
 * for all of them. Only then does it send subscription info while querying products at the same
 * time. Their results are written into prefs and analytics before proceedOnStart is called.
 */
package app.viewmodel

import app.billing.BillingFailureException
import app.helpers.hasContentAndTrainerChat
import app.helpers.hasTrainerChatOnly
import app.helpers.hasVetOnlySubscription
import app.helpers.isNotStandardSubscriber
import app.resource.ResultStatus
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Calendar
import kotlin.math.abs

/**
 * coroutineScope returns only after every child async has finished. If any child throws, its
 * siblings are cancelled and the exception escapes, so proceedOnStart is never reached.
 */
internal suspend fun SplashViewModel.makeRequests() {
    val connectionUtils = this.connectionUtils
    val analyticsGateway = this.analyticsGateway
    val encryptedPrefs = this.encryptedPrefs
    val prefs = this.prefs
    coroutineScope {
        loadWorkoutContentInteractor.workoutRepository.loadCourses()
        dynamicLinkResolver.createInviteLink()
        prefs.setDate(advertisingIdClientResolver.getName())

        if (prefs.getPoints() != -1) {
            // A stored value of -1 means this branch is skipped. 0 derives the type from the
            // birthday, 1 and 2 set it directly, and any other value leaves the stored type
            // unchanged.
            when (prefs.getPoints()) {
                0 -> {
                    val startTime =
                        Calendar.getInstance().also { calendar -> calendar.timeInMillis = prefs.getDogBirthday() }
                    val currentTime = Calendar.getInstance()
                    // The gap is counted in whole calendar months using year*12+month. For
                    // example, a birthday in March 2022 gives 2022*12+2=24266 and January 2023
                    // gives 24276, so the gap is 10 and the type is "puppy". An 11-month gap gives
                    // "adult".
                    val diff =
                        abs((currentTime.get(Calendar.YEAR) * 12 + currentTime.get(Calendar.MONTH)) - (startTime.get(
                            Calendar.YEAR
                        ) * 12 + startTime.get(Calendar.MONTH)))
                    when {
                        diff < 0 -> prefs.setDogParentType("puppy")
                        diff > 10 -> prefs.setDogParentType("adult")
                        else -> prefs.setDogParentType("puppy")
                    }
                }
                1 -> prefs.setDogParentType("adult")
                2 -> prefs.setDogParentType("puppy")
            }
        } else if (prefs.getBody().isNotEmpty() && prefs.getSessionCount() != -1 && prefs.getDogParentType().isEmpty()) {
            when (prefs.getBody()) {
                "adult" -> prefs.setDogParentType("adult")
                "puppy" -> prefs.setDogParentType("puppy")
                else -> prefs.setDogParentType("puppy")
            }
        }

        // All jobs in this list start at once. awaitAll below rethrows the first failure, so
        // subscription info is never sent until every sync has succeeded.
        val requests = listOf(
            // 1. Load lessons
            async {
                if (isApplicationAfterUpdateInteractor.systemRepository.isEnabled()) {
                    lessonDao.insertItem()
                }
            },
            // 2. Unlock paid challenges
            async { updateProgramsStatusIfNeededInteractor.unlockPaidChallenges() },
            // 3. Handle conversation data
            async { conversationDataHandleInteractor.conversationHandleProcess() },
            // 4. Experiments
            async { experimentsInteractor.experimentsRepository.syncChallenges() },
            async { experimentsInteractor.experimentsRepository.syncNotifications() },
            async { experimentsInteractor.experimentsRepository.syncProfile() },
            async { experimentsInteractor.experimentsRepository.syncMessages() },
            async { experimentsInteractor.experimentsRepository.syncFeeding() },
            async { experimentsInteractor.experimentsRepository.syncReminders() },
            async { experimentsInteractor.experimentsRepository.syncLessons() }
        )
        requests.awaitAll()

        val sendResultDeferred = async {
            subscriptionInfoInteractor.sendSubscriptionInfo(
                prefs.getUserId()!!,
                app.sdk.AnalyticsSdkProvider.getInstance().id,
                prefs.getBrand(),
                prefs.getAdvertisingId(),
                prefs.getEmail(),
                encryptedPrefs.getPetName(),
                encryptedPrefs.getUserEmail(),
                encryptedPrefs.getUserName(),
                encryptedPrefs.getToken(),
                false
            )
        }
        // This runs at the same time as the send above. With no network, or on
        // BillingFailureException, it yields an empty list, but any other exception still
        // propagates.
        val subscriptionsDeferred = async {
            if (!connectionUtils.isNetworkAvailable()) {
                ArrayList<ProductSubscriptionModel>()
            } else try {
                purchaseResolver.queryProducts()
            } catch (e: BillingFailureException) {
                ArrayList<ProductSubscriptionModel>()
            }
        }


        val result = sendResultDeferred.await()
        var subs = subscriptionsDeferred.await()

        // Marks the email as verified only for a silent, uninitialized session that already holds
        // a token.
        if (prefs.isSilent() && !prefs.isInitialized() && encryptedPrefs.getToken() != null) {
            analyticsGateway.trackAction("deeplink_vet_success")
            prefs.setEmailVerified(true)
        }

        val data = result.data
        val status = result.status

        if (status == ResultStatus.SUCCESS) {
            val isSavedLocally = prefs.isSavedLocally()
            val isReferral = data!!.isReferral
            prefs.setVoiceEnabled(isReferral)
            val completedDays = prefs.getReferralCount()
            val referralCount = data.referralCount
            prefs.setReferralCount(referralCount)
            // A positive gap between the server's referral count and the stored one turns debug
            // mode on, unless the flag checked by isGranted is set. For example, stored 2 and new
            // 5 give a gap of 3.
            val diff = referralCount - completedDays
            prefs.setDebugMode(diff > 0 && !prefs.isGranted())
            prefs.setWelcomeDismissed(isSavedLocally && !isReferral)
            // The block below reads this dark-mode flag, so it must be written first.
            encryptedPrefs.setDarkMode(data.loginResult.hasActiveSubscriptions)
            encryptedPrefs.setNotifications(data.loginResult.loginSuccess)
        } else if (status == ResultStatus.ERROR && connectionUtils.isNetworkAvailable()) {
            // When the network is available, this value is overwritten again at the wifi-only step
            // further down.
            prefs.setWifiOnly(true)
        }
        if (connectionUtils.isNetworkAvailable()) {
            val timeProvider = notificationTurnOffForPaidUsersHandler.userPreferences
            if (subs != null) {
                for (skuDetail in subs) {
                    val isSubscribed = skuDetail.isActive
                    val isSubscription =
                        skuDetail.productType == ProductSubscriptionModel.ProductType.SUBSCRIPTION
                    // These steps run once for every active subscription-type product, so several
                    // matches repeat the clear-and-sync.
                    if (isSubscribed && isSubscription && timeProvider.isBeta()) {
                        timeProvider.clearHistory()
                        timeProvider.setAgeVerified(false)
                        timeProvider.sync()
                    }
                }
            }
            // If this is true and the user lacks content plus trainer chat, wifi-only is set to
            // true.
            val downloadOnlyPaid =
                isNotStandardSubscriber(subs) && !prefs.isSavedLocally() && !encryptedPrefs.isDarkMode()
            val isSoundEnabled = hasContentAndTrainerChat(subs)
            prefs.setWifiOnly(!isSoundEnabled && downloadOnlyPaid)
            val isDebug = prefs.isDebug()
            // The analytics user property is "free" when debug is set and "paid" otherwise.
            val value = if (isDebug) "free" else "paid"
            val analyticsEvent = mapOf("user" to value)
            analyticsGateway.setUserProperties(analyticsEvent)
            prefs.setSkipIntro(hasTrainerChatOnly(subs))
            prefs.setSoundEnabled(isSoundEnabled)
            prefs.setCrashReporting(hasVetOnlySubscription(subs))
        }
        // This reads debug again, so it reflects any update made at the referral step above.
        proceedOnStart(prefs.isDebug())
    }
}
