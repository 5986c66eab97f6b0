package onboarding

import app.navigation.Keyed
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the F onboarding screens, read back under its key "OnboardingFScreenData": the
 * onboarding name (logged as "onboarding", also read as onboardingType and source) and the paywall test.
 */
@Parcelize
class OnboardingFScreenData(val onboarding: String, val paywallTest: String) : Keyed {
    @IgnoredOnParcel
    override val key: String = "OnboardingFScreenData"

    val onboardingType: String get() = onboarding

    val source: String get() = onboarding
}
