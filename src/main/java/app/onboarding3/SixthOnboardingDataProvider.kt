/*
 * Reads OnboardingScreenData from the SixthOnBoardingFragment's arguments each time it is invoked,
 * and throws if the arguments or the key are absent.
 */
package app.onboarding3

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.onboarding.SixthOnBoardingFragment
import kotlin.jvm.functions.Function0

class SixthOnboardingDataProvider(val fragment: SixthOnBoardingFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireArguments().getParcelable<Parcelable>("OnboardingScreenData") as OnboardingScreenData
    }

}
