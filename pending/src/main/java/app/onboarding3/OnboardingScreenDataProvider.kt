/*
 * Supplies a screen argument on each invoke, with kind choosing the source: 0 reads
 * OnboardingScreenData from a SecondOnBoardingFragment's arguments, 1 takes the value held by an
 * f2_2, and any other kind reads ChallengeDetailScreenData from a ChallengeDetailFragment.
 */
package app.onboarding3

import android.os.Parcelable
import challengedetail.ChallengeDetailScreenData
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment
import com.weldalio.android.presentation.view.fragments.onboarding.SecondOnBoardingFragment
import e1.f2_2
import kotlin.jvm.functions.Function0
import s2.z_2

/**
 * target must match the type that kind expects, or the cast throws ClassCastException.
 */
class OnboardingScreenDataProvider(val kind: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as SecondOnBoardingFragment).requireArguments()
                    .getParcelable<Parcelable>("OnboardingScreenData") as OnboardingScreenData
            }
            1 -> {
                // A null value throws IllegalStateException instead of being returned.
                checkNotNull((target as f2_2<*>).value as z_2?)
            }
            else -> {
                (target as ChallengeDetailFragment).requireArguments()
                    .getParcelable<Parcelable>("ChallengeDetailScreenData") as ChallengeDetailScreenData
            }

        }
    }

}
