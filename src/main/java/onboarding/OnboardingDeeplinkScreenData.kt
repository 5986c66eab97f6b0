package onboarding

import app.navigation.Keyed
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the deep-link onboarding screens, read back under its key "OnboardingDeeplinkScreenData":
 * the source logged as "onboarding" (also read as analyticPayload), the deep link and the dog data
 * that the steps hand on.
 */
@Parcelize
class OnboardingDeeplinkScreenData(val source: String, val deepLinkData: String, val dogData: String) : Keyed {
    @IgnoredOnParcel
    override val key: String = "OnboardingDeeplinkScreenData"

    val analyticPayload: String get() = source
}
