package f5

import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import app.paywall2.PurchaseScreenData

/**
 * The onboarding F, G and H screens' router over the app's navigator: forward to a step (with its
 * screen data when it is Keyed), back one screen, and the onboarding paywall. language is the app's
 * language resource.
 */
class NavigatorRouter(
    private val navigator: Sequencer,
    private val language: String,
) : UseCaseDependency, ProductsUseCaseDependency {

    override fun navigate(target: OnboardingStep, args: Any?) =
        navigator.start(target, args as? Keyed, AnimationType.PUSH)

    override fun navigate(target: OnboardingStep) = navigate(target, null)
    override fun navigateTo(target: OnboardingStep) = navigate(target, null)
    override fun open(target: OnboardingStep) = navigate(target, null)
    override fun showSpecialOffer(target: OnboardingStep) = navigate(target, null)

    /** Back one screen; these screens leave their step the way they came. */
    override fun close() = navigator.notifyChanged(null, false)
    override fun goBack() = navigator.notifyChanged(null, false)

    override fun navigateToPaywallCu(goal: Int, fromDeepLink: Boolean, source: String) =
        navigate(OnboardingStep.ONBOARDING_PAYWALL, PurchaseScreenData(source))

    override fun getLang(): String = language
}
