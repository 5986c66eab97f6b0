package app.onboarding5

import app.navigation.Keyed
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the K onboarding screens, read back under its key "OnboardingKScreenData".
 */
@Parcelize
class OnboardingKScreenData(val onboardingType: String, val paywallType: String) : Keyed {
    @IgnoredOnParcel
    override val key: String = "OnboardingKScreenData"
}
