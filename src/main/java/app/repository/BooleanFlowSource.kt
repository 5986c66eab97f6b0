package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.SettingItem

interface BooleanFlowSource {
    fun observePrimary(isLoggedIn: Boolean): Resource<*>?
    fun observeSecondary(isLoggedIn: Boolean): Resource<*>?

    /** The settings screen's rows (observeSecondary's list), under the name its loader calls. */
    @Suppress("UNCHECKED_CAST")
    fun getSettings(isLoggedIn: Boolean): Resource<List<SettingItem>> =
        observeSecondary(isLoggedIn) as Resource<List<SettingItem>>
}
