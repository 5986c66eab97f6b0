package clicks

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** The profile screen's settings button: the view model asks for the settings screen. */
class SettingsClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analytics.trackAction("click_profile_settings")
        fragment.viewModel.settingsOpenEvent.value = Unit
    }
}
