/*
 * Reads OnboardingScreenData from the fragment's arguments on each call, and throws if the
 * arguments or that key are absent.
 */
package app.onboarding3

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.onboarding.FinalOnBoardingFragment
import kotlin.jvm.functions.Function0

class FinalOnBoardingDataProvider(val fragment: FinalOnBoardingFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireArguments().getParcelable<Parcelable>("OnboardingScreenData") as OnboardingScreenData
    }

}
