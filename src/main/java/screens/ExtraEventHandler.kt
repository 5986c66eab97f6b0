package screens

import androidx.lifecycle.Observer
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.SettingsFragment

/** Posted by the settings' chat-notifications row: opens the system's notification settings. */
class ExtraEventHandler(private val fragment: SettingsFragment, private val kind: Int) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.NOTIFICATIONS_SETTINGS)
    }
}
