package screens

import app.adapter.SettingsAdapter
import app.listeners.ProfileSettingClickHandler
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** The share tab: its rows (certificate, invite, review, social pages) in the profile's list. */
class ShareItemsObserver(private val fragment: ProfileFragment, private val kind: Int) : (List<SettingItem>?) -> Unit {
    override fun invoke(items: List<SettingItem>?) {
        items ?: return
        fragment.viewBinding.content.adapter = SettingsAdapter(
            false, items, fragment.prefs.getDogName(), fragment, ProfileSettingClickHandler(fragment)
        )
    }
}
