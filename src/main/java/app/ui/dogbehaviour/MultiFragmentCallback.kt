/*
 * Acts as a one-argument callback for three screens selected by caseIndex and always returns Unit.
 * Index 0 handles a tap on a dog behaviour level, index 1 moves the step guide's pager to a given
 * page, and any other index toggles training reminders in settings. The argument is a
 * DogBehaviorItem, an Int or unused depending on the case, and the target fragment is cast to
 * match, so a mismatched pairing throws ClassCastException.
 */
package app.ui.dogbehaviour

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.di.AppGraph
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.listeners.BaseScreenFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.R
import com.weldalio.android.models.domain.DogBehaviorItem
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

class MultiFragmentCallback(
    private val target: BaseScreenFragment,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val target = target as DogBehaviorListFragment
                val obj = value as DogBehaviorItem
                // The user field is "free" when prefs.isDebug() is true and "paid" otherwise.
                target.analytics.trackEvent(
                    "click_decode_level",
                    mapOf("levelID" to obj.id, "user" to if (target.prefs.isDebug()) "free" else "paid")
                )
                // Every branch needs a non-empty item list, so a level with no items only records
                // the click. Free levels always open. Otherwise, when isDebug() is false, a
                // completed previous level opens the item and an uncompleted one shows the unlock
                // dialog. A non-free level with isDebug() true goes to the paywall.
                if (obj.isFree) {
                    if (obj.items.isNotEmpty()) {
                        target.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR_ITEM, DogBehaviorItemScreenData("DogBehaviorItemScreenData", obj))
                    }
                } else if (!target.prefs.isDebug() && obj.isPrevLevelCompleted && obj.items.isNotEmpty()) {
                    if (obj.items.isNotEmpty()) {
                        target.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR_ITEM, DogBehaviorItemScreenData("DogBehaviorItemScreenData", obj))
                    }
                } else if (!target.prefs.isDebug() && !obj.isPrevLevelCompleted && obj.items.isNotEmpty()) {
                    target.analytics.trackEvent(
                        "popup_decode_completePreviousLevel",
                        mapOf("levelID" to obj.id)
                    )

                    val context = target.requireContext()
                    // Theme ID 0 makes the builder use the alert dialog theme from the context.
                    AlertDialogBuilder(context, 0).apply {
                        setMessage(R.string.level_unlock)
                        setPositiveButton(R.string.btn_ok, DismissDialogListener()).show()
                    }
                } else if (obj.items.isNotEmpty()) {
                    target.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PAYWALL, PurchaseScreenData("decode"), AnimationType.SLIDE)
                }
                Unit
            }
            1 -> {
                val target = target as FirstSessionStepsFragment
                val index = value as Int
                // The second argument makes the pager scroll smoothly to the page instead of
                // jumping.
                target.viewBinding.viewPager.setCurrentItem(index, true)
                Unit
            }
            else -> {
                val target = target as SettingsFragment
                // When isRunning() is false, the user is sent to the alarm permission screen. When
                // the reminders ID is not purchased, the system notification settings open instead
                // of toggling.
                if (target.notificationResolver.isRunning()) {
                    if (target.notificationResolver.isPurchased("TRAINING_REMINDERS_ID")) {
                        val reviewed = target.prefs.isReviewed()
                        // The event and the new value both come from the old flag: false logs the
                        // "on" event and stores true, while true logs "off" and stores false.
                        if (!reviewed) {
                            target.analytics.trackAction("click_settings_notify_training_on")
                        } else {
                            target.analytics.trackAction("click_settings_notify_training_off")
                        }
                        target.prefs.setAgeVerified(!reviewed)
                        // The reminders are set up again for the new choice, through the graph's
                        // interactor (this version's MainActivity keeps no view model).
                        val setUpNotificationInteractor = target.getComponent(AppGraph::class.java)!!.setUpNotificationInteractor
                        target.viewModel.doWork { setUpNotificationInteractor.execute() }
                    } else {
                        val context = target.requireContext()
                        val intent = Intent()
                        // API 26 and later open the app's notification settings, adding the
                        // channel extra only when isReady() is true. Older versions fall back to
                        // the app details screen, addressed by a package: URI.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                            if (target.notificationResolver.isReady()) {
                                intent.putExtra("android.provider.extra.CHANNEL_ID", "TRAINING_REMINDERS_ID")
                            }
                        } else {
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.addCategory("android.intent.category.DEFAULT")
                            intent.data = Uri.parse("package:" + context.packageName)
                        }
                        context.startActivity(intent)
                    }
                } else {
                    target.pushScreenInteractor.openScreen(OnboardingStep.SYSTEM_ALARM_PERMISSION)
                }
                Unit
            }
        }
    }
}
