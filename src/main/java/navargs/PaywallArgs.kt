package navargs

import app.onboarding3.OnboardingScreenData

/**
 * The final onboarding step's arguments under the names the onboarding F screens give them: the
 * built OnboardingScreenData (onboarding type and paywall test).
 */
fun PaywallArgs(onboarding: String, paywallTest: String) = OnboardingScreenData(onboarding, paywallTest)
