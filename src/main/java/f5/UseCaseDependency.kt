package f5

import app.navigation.OnboardingStep

/** Opens the special offer (or another step) from the onboarding paywalls. */
interface UseCaseDependency {
    fun navigate(target: OnboardingStep, args: Any? = null)
    fun navigateTo(target: OnboardingStep)
    fun open(target: OnboardingStep)
    fun showSpecialOffer(target: OnboardingStep)

    // The second-day lesson's name for open.
    fun openScreen(target: OnboardingStep) = open(target)

    // The app's language, which the onboarding F goal screens log
    fun getLang(): String
}
