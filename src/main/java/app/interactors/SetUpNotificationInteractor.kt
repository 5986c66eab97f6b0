/*
 * Reads a notification type from HomeScreenRepository.syncHome and dispatches it to one of three
 * handlers. Each handler calls stopTimer on the PurchaseStore. Only when all of its gates pass
 * does it make one more call: restorePurchases, pauseTimer or endTrial. The gates combine isDebug,
 * the inverse of isDarkMode, a purchase check for "TRAINING_REMINDERS_ID" and isRunning, plus the
 * training-reminders setting for two of the three paths.
 */
package app.interactors

import android.util.Log
import app.analytics.PurchaseStore
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.repository.HomeScreenRepository
import com.weldalio.android.models.domain.NotificationType
import com.weldalio.android.models.domain.NotificationTypeItem

class SetUpNotificationInteractor(
    private val resolver: PurchaseStore,
    private val preferenceManager: UserPreferences,
    private val experimentsRepository: HomeScreenRepository,
    private val encryptedPreferenceManager: SettingsStore
) {

    suspend fun execute() {
        val notificationType: NotificationTypeItem = experimentsRepository.syncHome()
        Log.d(
            "NOTIFICATION_DEB",
            "SetUpNotificationInteractorImpl execute notificationType.type = ${notificationType.type}"
        )
        // DAY7 is routed to handleDay4Type and SINGLE to handleDay7Type. Any other type makes no
        // call, so the timer is left as it was.
        when (notificationType.type) {
            NotificationType.DEFAULT -> {
                handleDefaultType()
            }
            NotificationType.DAY7 -> {
                handleDay4Type()
            }
            NotificationType.SINGLE -> {
                handleDay7Type()
            }
            else -> {}
        }
    }

    private suspend fun handleDefaultType() {
        Log.d("NOTIF_DEB", "handleDefaultType START")
        // True only when isDebug is true and isDarkMode is false.
        val holidayPromoIsRunning = preferenceManager.isDebug() && !encryptedPreferenceManager.isDarkMode()
        val isReviewed = preferenceManager.isTrainingRemindersEnabled()
        // All four flags are stored before the condition, so every check runs even when an earlier
        // one is already false.
        val subscriptionPurchased = resolver.isPurchased("TRAINING_REMINDERS_ID")
        val isRunning = resolver.isRunning()
        if (holidayPromoIsRunning && isReviewed && subscriptionPurchased && isRunning) {
            Log.d("NOTIF_DEB", "scheduleDefaultNotification")
            // stopTimer runs first in both branches; restorePurchases follows it only when all
            // four flags are true.
            resolver.stopTimer()
            resolver.restorePurchases()
        } else {
            Log.d("NOTIF_DEB", "cancelAllAlarms")
            resolver.stopTimer()
        }
    }

    private suspend fun handleDay4Type() {
        val holidayPromoIsRunning = preferenceManager.isDebug() && !encryptedPreferenceManager.isDarkMode()
        val isReviewed = preferenceManager.isTrainingRemindersEnabled()
        val subscriptionPurchased = resolver.isPurchased("TRAINING_REMINDERS_ID")
        val isRunning = resolver.isRunning()
        if (holidayPromoIsRunning && isReviewed && subscriptionPurchased && isRunning) {
            // Same gates as the default path, but a full pass is followed by pauseTimer instead of
            // restorePurchases.
            resolver.stopTimer()
            resolver.pauseTimer()
        } else {
            resolver.stopTimer()
        }
    }

    private suspend fun handleDay7Type() {
        // This path skips the training-reminders setting, so only three flags gate endTrial.
        val holidayPromoIsRunning = preferenceManager.isDebug() && !encryptedPreferenceManager.isDarkMode()
        val subscriptionPurchased = resolver.isPurchased("TRAINING_REMINDERS_ID")
        val isRunning = resolver.isRunning()
        if (holidayPromoIsRunning && subscriptionPurchased && isRunning) {
            resolver.stopTimer()
            resolver.endTrial()
        } else {
            resolver.stopTimer()
        }
    }
}
