/*
 * Reads the sixth fragment's paywall data from its arguments under "OnboardingNScreenData";
 * missing arguments or a missing entry throw rather than return null.
 */
package app.feature.action

import android.os.Parcelable
import app.onboarding6.OnboardingPaywallData
import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment

class OnboardingNScreenDataProvider(val fragment: OnboardingNSixthFragment) :
    () -> OnboardingPaywallData {
    override fun invoke(): OnboardingPaywallData {
        return fragment.requireArguments().getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData
    }
}
