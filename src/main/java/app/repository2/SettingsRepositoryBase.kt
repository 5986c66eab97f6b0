/*
 * Builds the two settings menus as lists of SettingItem and wraps each list with
 * ResourceErrorHandler.success. Both builders cast this to SettingsRepositoryImpl to reach its
 * resourceManager, preferences and getSettingUrl. The login flag, the account name and the
 * language decide which rows appear. Row order is the insertion order.
 */
package app.repository2

import app.analytics.ResourceProvider
import app.repository.BooleanFlowSource
import app.resource.Resource
import app.resource.ResourceErrorHandler
import com.weldalio.android.R
import com.weldalio.android.models.domain.Setting
import com.weldalio.android.models.domain.SettingItem
import java.util.ArrayList

abstract class SettingsRepositoryBase(resourceManager: ResourceProvider) : BooleanFlowSource {
    protected val responseHandler = ResourceErrorHandler(resourceManager)

    abstract fun getSettingUrl(setting: Setting): String

    override fun observePrimary(isLoggedIn: Boolean): Resource<*>? {
        // This cast throws ClassCastException for any subclass that is not SettingsRepositoryImpl.
        val impl = this as SettingsRepositoryImpl
        val settings = ArrayList<SettingItem>()
        // GIFT and CERTIFICATE get empty titles and URLs, so their display text does not come from
        // this list.
        settings.add(SettingItem("", "", Setting.GIFT))

        // A logged-in user gets 7 primary rows (GIFT, CERTIFICATE, INSTAGRAM, TIKTOK, RATE,
        // BE_INFLUENCER, AFFILIATE_PROGRAM), and a logged-out user gets 6.
        if (isLoggedIn) {
            settings.add(SettingItem("", "", Setting.CERTIFICATE))
        }

        val resourceManager = impl.resourceManager
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.join_instagram),
                impl.getSettingUrl(Setting.INSTAGRAM),
                Setting.INSTAGRAM
            )
        )
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.join_instagram),
                impl.getSettingUrl(Setting.TIKTOK),
                Setting.TIKTOK
            )
        )
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.rate_us),
                impl.getSettingUrl(Setting.RATE),
                Setting.RATE
            )
        )
        // BE_INFLUENCER is the only primary row after the first two that has a title but an empty
        // URL.
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.become_influencer),
                "",
                Setting.BE_INFLUENCER
            )
        )
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.profile_affiliate),
                impl.getSettingUrl(Setting.AFFILIATE_PROGRAM),
                Setting.AFFILIATE_PROGRAM
            )
        )

        return responseHandler.success(settings)
    }

    /**
     * Rows with an empty URL here (NOTIFICATIONS, LOG_IN, LANGUAGE, TEST_CONTENT, LOG_OUT,
     * DELETE_ACCOUNT) carry no link.
     */
    override fun observeSecondary(isLoggedIn: Boolean): Resource<*>? {
        val impl = this as SettingsRepositoryImpl
        val settings = ArrayList<SettingItem>()
        val resourceManager = impl.resourceManager

        // Whether the app language is English
        val isEnglish = "en".equals(resourceManager.getString(R.string.language))

        settings.add(
            SettingItem(
                resourceManager.getString(R.string.reminders),
                "",
                Setting.NOTIFICATIONS
            )
        )
        
        // Handle account-specific options
        val isServiceUser = impl.encryptedPrefs.getUserName() == "internal_account@app.example"

        // The SUBSCRIPTIONS branch needs both the isLoggedIn argument and preferenceManager to
        // agree. A logged-in call where preferenceManager disagrees, or the service account, falls
        // through and gets neither SUBSCRIPTIONS nor LOG_IN.
        when {
            // Logged in user that's not a service user
            isLoggedIn && impl.preferenceManager.isLoggedIn() && !isServiceUser -> {
                settings.add(
                    SettingItem(
                        resourceManager.getString(R.string.log_in_subscriptions),
                        impl.getSettingUrl(Setting.SUBSCRIPTIONS),
                        Setting.SUBSCRIPTIONS
                    )
                )
            }
            // Not logged in
            !isLoggedIn -> {
                settings.add(
                    SettingItem(
                        resourceManager.getString(R.string.log_in_web),
                        "",
                        Setting.LOG_IN
                    )
                )
            }
            // Otherwise neither subscription nor login option is shown
        }

        // In-app language selection option
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.language_title),
                "",
                Setting.LANGUAGE
            )
        )
        
        // Website options
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.privacy_policy),
                impl.getSettingUrl(Setting.PRIVACY_POLICY),
                Setting.PRIVACY_POLICY
            )
        )
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.terms_conditions),
                impl.getSettingUrl(Setting.TERM),
                Setting.TERM
            )
        )
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.send_feedback),
                impl.getSettingUrl(Setting.FEEDBACK),
                Setting.FEEDBACK
            )
        )
        
        // Test content option (English only)
        if (isEnglish) {
            settings.add(
                SettingItem(
                    resourceManager.getString(R.string.user_testing),
                    "",
                    Setting.TEST_CONTENT
                )
            )
        }
        
        // Log out only for logged in users
        if (isLoggedIn) {
            settings.add(
                SettingItem(
                    resourceManager.getString(R.string.log_out),
                    "",
                    Setting.LOG_OUT
                )
            )
        }
        
        // Delete account for all users
        settings.add(
            SettingItem(
                resourceManager.getString(R.string.delete_account_title),
                "",
                Setting.DELETE_ACCOUNT
            )
        )

        return responseHandler.success(settings)
    }
}
