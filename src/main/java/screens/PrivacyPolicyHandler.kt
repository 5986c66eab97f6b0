package screens

import androidx.lifecycle.Observer
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.SettingsFragment

/** Posted by the settings' contact-us row: opens contact us. */
class PrivacyPolicyHandler(private val fragment: SettingsFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.analytics.trackAction("click_settings_contact_us")
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CONTACT_US)
    }
}
