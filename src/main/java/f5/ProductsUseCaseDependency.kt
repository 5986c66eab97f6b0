package f5

import app.navigation.OnboardingStep

/** Leaves the onboarding paywalls: into the tabs, or back. */
interface ProductsUseCaseDependency {
    fun navigate(target: OnboardingStep)
    fun navigateTo(target: OnboardingStep)
    fun open(target: OnboardingStep)
    fun close()
    fun goBack()
}
