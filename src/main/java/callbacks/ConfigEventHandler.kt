package callbacks

import androidx.lifecycle.Observer
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.SettingsFragment

/** The settings' log-in row: opens the sign-in screen. */
class ConfigEventHandler(private val kind: Int, private val fragment: SettingsFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOGIN)
    }
}
