/*
 * Reads the parcelable stored under "OnboardingNScreenData" in the fragment's arguments and casts
 * it to OnboardingPaywallData. The property reruns this lookup on every read, and a missing
 * bundle, missing key or other type throws.
 */
package app.onboarding2

import android.os.Parcelable
import app.onboarding6.OnboardingPaywallData
import com.weldalio.android.presentation.view.fragments.onboardingn.third.OnboardingNThirdFragment
import kotlin.jvm.functions.Function0

class OnboardingNDataProvider(val fragment: OnboardingNThirdFragment) : Function0<OnboardingPaywallData> {
    /** The screen data that the role step hands on. */
    val onboardingData: OnboardingPaywallData get() = invoke()

    override fun invoke(): OnboardingPaywallData {
        return fragment.requireArguments()
            .getParcelable<Parcelable>("OnboardingNScreenData") as OnboardingPaywallData
    }
}
