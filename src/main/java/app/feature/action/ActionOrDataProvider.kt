/*
 * Acts as a no-argument function whose behaviour is chosen by kind. Kind 0 takes param as the
 * sixth-step view model, passes fixed strings and its tracker to a_2.a, opens ONBOARDING_N_SEVENTH
 * with the same screen data and returns Unit; any other kind reads a KeyedZenbeNixVariant from a
 * DogSpayedFragment's arguments.
 */
package app.feature.action

import android.os.Parcelable
import app.zenbenix.KeyedZenbeNixVariant
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSpayedFragment

class ActionOrDataProvider(val kind: Int, val param: Any) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                with(param as OnboardingNSixthViewModel) {
                    com.google.android.exoplayer2.source.ads.a_2.a(
                        "source",
                        "photo",
                        analyticsGateway,
                        "click_onboarding_continue"
                    )

                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.ONBOARDING_N_SEVENTH,
                        onboardingNScreenData,
                    )
                }
                Unit
            }

            else -> {
                with(param as DogSpayedFragment) {
                    // Throws when the fragment has no arguments (requireArguments) or the key is
                    // absent, since the null result can't be cast to the non-null type.
                    requireArguments().getParcelable<Parcelable>("DogSpayedScreenData") as KeyedZenbeNixVariant
                }
            }
        }
    }
}
