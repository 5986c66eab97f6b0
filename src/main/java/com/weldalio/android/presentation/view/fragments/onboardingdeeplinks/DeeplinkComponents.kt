package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.R
import f5.NavigatorRouter
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import galteren.BaseMainActivity
import s4.PurchaseNavigator
import java.lang.ref.WeakReference

/**
 * The router of the deep-link onboarding steps (another version's flow, which nothing opens): the
 * app's NavigatorRouter over the navigator of the activity that hosts the steps, in the app's
 * language; the activity attaches itself when it is created.
 */
object DeeplinkRouter {
    private var host: WeakReference<BaseMainActivity>? = null

    @JvmStatic
    fun attach(activity: BaseMainActivity) {
        host = WeakReference(activity)
    }

    val router: NavigatorRouter
        get() = checkNotNull(host?.get()) { "No activity hosts the deep-link onboarding" }.let {
            NavigatorRouter(it.activityComponent.navigator, it.getString(R.string.language))
        }

    /** The hosting activity's graph, whose billing the paywalls of other versions buy through. */
    val activityGraph: app.di3.DependencyGraph
        get() = checkNotNull(host?.get()) { "No activity hosts the paywalls" }.activityComponent
}

/** The components the deep-link steps reach their router through, each under the name its step reads. */
object OnboardingUseCaseComponent {
    @JvmStatic
    fun getComponent() = this
    val onboardingRouter: ProductsUseCaseDependency get() = DeeplinkRouter.router
}

object UseCaseComponent {
    @JvmStatic
    fun getComponent() = this
    val freemiumRouter: ProductsUseCaseDependency get() = DeeplinkRouter.router
}

object AppNavigator {
    @JvmStatic
    fun getComponent(): UseCaseDependency = DeeplinkRouter.router
}

object HelperComponent {
    @JvmStatic
    fun getComponent(): UseCaseDependency = DeeplinkRouter.router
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

/** The paywall that onboarding ends on: the onboarding paywall step, whose variant ScreenNavigator picks. */
object OnboardingPaywallProperties {
    fun onboardingDefaultPaywall() = OnboardingStep.ONBOARDING_PAYWALL
}

val PurchaseNavigator.propertiesProvider: OnboardingPaywallProperties get() = OnboardingPaywallProperties

/** Opens [paywall] through the steps' router, with the onboarding (or deep link) as its source. */
fun PurchaseNavigator.navigateToPaywall(paywall: OnboardingStep, fromOnboarding: Boolean) =
    DeeplinkRouter.router.navigate(paywall, PurchaseScreenData(if (fromOnboarding) "onboarding" else "deeplink"))
