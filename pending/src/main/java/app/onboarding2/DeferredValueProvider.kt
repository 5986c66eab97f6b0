/*
 * Acts as a zero-argument function whose caseIndex picks one of three actions on target: opening a
 * screen through the onboarding view model, reading screen data from a fragment's arguments, or
 * building a case-insensitive Regex from a stored pattern.
 */
package app.onboarding2

import android.os.Parcelable
import app.onboarding4.OnboardingEScreenData
import com.weldalio.android.presentation.view.fragments.onboardinge.StartOnBoardingEFragment
import kotlin.jvm.functions.Function0
import y5.g0_2

class DeferredValueProvider(val caseIndex: Int, val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (target as OnboardingViewModel).popScreenInteractor.openScreen()
                Unit
            }

            1 -> {
                val fragment = target as StartOnBoardingEFragment
                // Throws if the fragment has no arguments or no value under that key, since null
                // cannot be cast here.
                fragment.requireArguments()
                    .getParcelable<Parcelable>("OnboardingEScreenData") as OnboardingEScreenData
            }

            else -> {
                val source = target as g0_2
                val s = source.e
                // A null pattern yields null rather than a Regex. Matching ignores case.
                if (s != null) Regex(s, RegexOption.IGNORE_CASE) else null
            }
        }
    }
}
