/*
 * Returns the screen data stored in the fragment's arguments under "OnboardingNScreenData";
 * requireArguments throws when there are no arguments, and the cast throws when the entry is
 * absent or of another type.
 */
package ae.lanrobex

import android.os.Parcelable
import app.onboarding6.OnboardingPaywallData
import com.weldalio.android.presentation.view.fragments.onboardingn.ninth.OnboardingNNinthFragment

class OnboardingNScreenDataProvider(val fragment: OnboardingNNinthFragment) : Function0<OnboardingPaywallData> {

    override fun invoke(): OnboardingPaywallData {
        return fragment.requireArguments().getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData
    }
}
