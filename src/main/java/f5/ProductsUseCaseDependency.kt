package f5

import app.navigation.OnboardingStep

/** Leaves the onboarding paywalls: into the tabs, or back. */
interface ProductsUseCaseDependency {
    fun navigate(target: OnboardingStep)
    fun navigateTo(target: OnboardingStep)
    fun open(target: OnboardingStep)
    fun close()
    fun goBack()

    // What the onboarding F screens call
    /** Opens the onboarding paywall from a question screen; source is the onboarding that leads there. */
    fun navigateToPaywallCu(goal: Int, fromDeepLink: Boolean, source: String)
    fun closeOnboarding() = close()
}
