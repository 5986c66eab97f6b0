/*
 * Handles list-item taps for two screens selected by caseIndex. Index 0 stores the tapped dog
 * behaviour level, and any other index turns a settings entry into analytics, view model events or
 * a logout. The settings case reads everything from the fragment's view model and never navigates
 * itself; it only sets live values, calls events and writes preferences.
 */
package app.ui.dogbehaviour

import app.listeners.BaseScreenFragment
import app.viewmodel.LoadSettingsCoroutine
import app.viewmodel.SettingsOnClickItemSuspend
import com.weldalio.android.models.domain.DogBehaviorItem
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment

class SettingsItemHandler(
    private val target: BaseScreenFragment,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val target = target as DogBehaviorListFragment
                val obj = value as DogBehaviorItem
                // Only the view model's selectedItem is updated; no navigation happens here.
                target.viewModel.selectedItem.value = obj
                Unit
            }
            else -> {
                val target = target as SettingsFragment
                val obj = value as SettingItem
                val viewModel = target.viewModel
                val preferencesHelper = viewModel.prefs
                // Despite its local name, this is the view model's titleEvent. Entries 0, 1, 4,
                // 20, 21 and 22 put the item's strUrl into it.
                val analyticsGateway = viewModel.titleEvent
                val encryptedPreferencesHelper = viewModel.encryptedPrefs
                val gateway = viewModel.analyticsGateway
                val type = obj.type
                val str = obj.strUrl
                // Dispatched by the position of the entry in the Setting enum
                when (type.ordinal) {
                    0, 1 -> {
                        analyticsGateway.value = str
                    }
                    3 -> {
                        gateway.trackAction("click_settings_upgrade")
                        viewModel.openPaywallEvent.call()
                    }
                    4 -> {
                        gateway.trackAction("click_settings_feedback")
                        analyticsGateway.value = str
                    }
                    8 -> {
                        viewModel.clearCacheEvent.call()
                    }
                    9 -> {
                        viewModel.contactSupportEvent.call()
                    }
                    10 -> {
                        viewModel.rateAppEvent.call()
                    }
                    15 -> {
                        gateway.trackAction("click_settings_language")
                        viewModel.languageEvent.call()
                    }
                    16 -> {
                        gateway.trackAction("click_settings_login")
                        viewModel.loginEvent.call()
                    }
                    17 -> {
                        gateway.trackAction("click_settings_membership_terms_of_use")
                        // Here strUrl goes to toastMessage rather than titleEvent.
                        viewModel.toastMessage.value = str
                    }
                    18 -> {
                        // Logout signals first. It then clears the stored pet name, country,
                        // locale and token, and turns dark mode, reminders, notifications, email
                        // verification and remind-later off.
                        gateway.trackAction("click_settings_logout")
                        viewModel.logoutState.value = true
                        viewModel.logoutEvent.call()
                        encryptedPreferencesHelper.setPetName(null)
                        encryptedPreferencesHelper.setCountry(null)
                        encryptedPreferencesHelper.setLocale(null)
                        encryptedPreferencesHelper.setDarkMode(false)
                        preferencesHelper.setReminderEnabled(false)
                        encryptedPreferencesHelper.setNotifications(false)
                        encryptedPreferencesHelper.setToken(null)
                        preferencesHelper.setEmailVerified(false)
                        preferencesHelper.setRemindLater(false)
                        // Both jobs are started only after every preference above is written.
                        viewModel.doWork { SettingsOnClickItemSuspend(viewModel).invoke() }
                        viewModel.doWork { viewModel.LoadSettingsCoroutine() }
                    }
                    19 -> {
                        viewModel.privacyPolicyEvent.call()
                    }
                    20 -> {
                        gateway.trackAction("click_settings_subscription_agreement")
                        analyticsGateway.value = str
                    }
                    21 -> {
                        gateway.trackAction("click_settings_web_subs")
                        analyticsGateway.value = str
                    }
                    22 -> {
                        gateway.trackAction("click_settings_subscription_cancel_instruction")
                        analyticsGateway.value = str
                    }
                    23 -> {
                        gateway.trackAction("start_delete_account")
                        // Account deletion is signalled by setting shareEvent's value to Unit.
                        viewModel.shareEvent.value = Unit
                    }
                    else -> {
                    }
                }
                Unit
            }
        }
    }
}
