/*
 * Supplies a user id, creating one on first use from the device's ANDROID_ID followed by a random
 * UUID and passing it to preferenceManager.setPlanId.
 */
package app.repository2

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.analytics.UserPreferences
import java.util.UUID

class UserIdProvider(
    private val context: Context,
    private val preferenceManager: UserPreferences
) : app.repository.UserIdProvider {
    @SuppressLint("HardwareIds")
    override fun getUserId(): String {
        var userId = preferenceManager.getUserId()
        if (userId == null) {
            // The two parts are joined with no separator.
            userId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) + UUID.randomUUID()
            preferenceManager.setPlanId(userId)
        }

        return userId
    }
}
