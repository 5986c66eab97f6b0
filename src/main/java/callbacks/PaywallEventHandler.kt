package callbacks

import androidx.lifecycle.Observer
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.presentation.view.fragments.SettingsFragment

/** The settings' upgrade row: opens the paywall. */
class PaywallEventHandler(private val kind: Int, private val fragment: SettingsFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PAYWALL, PurchaseScreenData("settings"), AnimationType.SLIDE)
    }
}
