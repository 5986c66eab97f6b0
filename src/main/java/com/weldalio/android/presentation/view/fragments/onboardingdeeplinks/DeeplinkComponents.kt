package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import galteren.BaseMainActivity
import java.lang.ref.WeakReference

/**
 * The router of the deep-link onboarding steps (another version's flow, which nothing opens): each
 * call goes to the navigator of the activity that hosts the steps; the activity attaches itself
 * when it is created.
 */
object DeeplinkRouter : ProductsUseCaseDependency, UseCaseDependency {
    private var host: WeakReference<BaseMainActivity>? = null

    @JvmStatic
    fun attach(activity: BaseMainActivity) {
        host = WeakReference(activity)
    }

    private val navigator: Sequencer
        get() = checkNotNull(host?.get()) { "No activity hosts the deep-link onboarding" }.activityComponent.navigator

    override fun navigate(target: OnboardingStep) = navigator.start(target, null, AnimationType.PUSH)
    override fun navigate(target: OnboardingStep, args: Any?) = navigator.start(target, args as? Keyed, AnimationType.PUSH)
    override fun navigateTo(target: OnboardingStep) = navigate(target)
    override fun open(target: OnboardingStep) = navigate(target)
    override fun showSpecialOffer(target: OnboardingStep) = navigate(target)
    override fun close() = navigator.close()
    override fun goBack() = navigator.notifyChanged(null, false)
    override fun navigateToPaywallCu(goal: Int, fromDeepLink: Boolean, source: String) =
        navigate(OnboardingStep.ONBOARDING_PAYWALL, app.paywall2.PurchaseScreenData(source))
    override fun getLang(): String = checkNotNull(host?.get()).getString(com.weldalio.android.R.string.language)
}

/** The components the deep-link steps reach their router through, each under the name its step reads. */
object OnboardingUseCaseComponent {
    @JvmStatic
    fun getComponent() = this
    val onboardingRouter: ProductsUseCaseDependency get() = DeeplinkRouter
}

object UseCaseComponent {
    @JvmStatic
    fun getComponent() = this
    val freemiumRouter: ProductsUseCaseDependency get() = DeeplinkRouter
}

object AppNavigator {
    @JvmStatic
    fun getComponent(): UseCaseDependency = DeeplinkRouter
}

object HelperComponent {
    @JvmStatic
    fun getComponent(): UseCaseDependency = DeeplinkRouter
}

/** The screens that the deep-link steps hand on to, with the data each one opens with. */
sealed class AppDestination {
    class Onboarding3Deeplink(val deepLinkData: String, val dogData: String) : AppDestination()
    class Onboarding4Deeplink(val deepLinkData: String, val dogData: String) : AppDestination()
    class Onboarding5Deeplink(val deepLinkData: String, val dogData: String) : AppDestination()
    class OnboardingFinishDeeplink(val deepLinkData: String) : AppDestination()
}

/** The steps' name for going back one screen. */
fun ProductsUseCaseDependency.navigateBack() = goBack()

/**
 * The navigation graph has no destination for the deep-link steps (another version's flow; no
 * route is added for it), so there is no screen to open.
 */
fun ProductsUseCaseDependency.navigateTo(destination: AppDestination): Nothing =
    throw IllegalStateException("No route to ${destination::class.simpleName}")
