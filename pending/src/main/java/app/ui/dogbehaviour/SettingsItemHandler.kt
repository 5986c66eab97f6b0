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
                target.viewModel.selectedItem.value = obj
                Unit
            }
            else -> {
                val target = target as SettingsFragment
                val obj = value as SettingItem
                val viewModel = target.viewModel
                val preferencesHelper = viewModel.prefs
                val analyticsGateway = viewModel.titleEvent
                val encryptedPreferencesHelper = viewModel.encryptedPrefs
                val gateway = viewModel.analyticsGateway
                val type = obj.type
                val str = obj.url
                // Dispatched by the position of the entry in the Setting enum
                when (type.ordinal) {
                    0, 1 -> {
                        analyticsGateway.l(str)
                    }
                    3 -> {
                        gateway.trackAction(name = "click_settings_upgrade")
                        viewModel.openPaywallEvent.k(null)
                    }
                    4 -> {
                        gateway.trackAction(name = "click_settings_feedback")
                        analyticsGateway.l(str)
                    }
                    8 -> {
                        viewModel.clearCacheEvent.k(null)
                    }
                    9 -> {
                        viewModel.contactSupportEvent.k(null)
                    }
                    10 -> {
                        viewModel.rateAppEvent.k(null)
                    }
                    15 -> {
                        gateway.trackAction(name = "click_settings_language")
                        viewModel.languageEvent.k(null)
                    }
                    16 -> {
                        gateway.trackAction(name = "click_settings_login")
                        viewModel.loginEvent.k(null)
                    }
                    17 -> {
                        gateway.trackAction(name = "click_settings_membership_terms_of_use")
                        viewModel.toastMessage.l(str)
                    }
                    18 -> {
                        gateway.trackAction(name = "click_settings_logout")
                        viewModel.logoutState.l(true)
                        viewModel.logoutEvent.k(null)
                        encryptedPreferencesHelper.petName = null
                        encryptedPreferencesHelper.country = null
                        encryptedPreferencesHelper.locale = null
                        encryptedPreferencesHelper.darkMode = false
                        preferencesHelper.isReminderEnabled = false
                        encryptedPreferencesHelper.notifications = false
                        encryptedPreferencesHelper.token = null
                        preferencesHelper.setEmailVerified(false)
                        preferencesHelper.setRemindLater(false)
                        viewModel.runMutation(SettingsOnClickItemSuspend(viewModel)::invoke)
                        viewModel.runMutation(LoadSettingsCoroutine(viewModel)::invoke)
                    }
                    19 -> {
                        viewModel.privacyPolicyEvent.k(null)
                    }
                    20 -> {
                        gateway.trackAction(name = "click_settings_subscription_agreement")
                        analyticsGateway.l(str)
                    }
                    21 -> {
                        gateway.trackAction(name = "click_settings_web_subs")
                        analyticsGateway.l(str)
                    }
                    22 -> {
                        gateway.trackAction(name = "click_settings_subscription_cancel_instruction")
                        analyticsGateway.l(str)
                    }
                    23 -> {
                        gateway.trackAction(name = "start_delete_account")
                        viewModel.shareEvent.l(Unit)
                    }
                    else -> {
                    }
                }
                Unit
            }
        }
    }
}
