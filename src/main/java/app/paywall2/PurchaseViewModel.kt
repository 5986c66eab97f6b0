/*
 * Concrete paywall view model that maps fixed SKUs to the base class's product LiveData and to
 * purchase buttons. loadSubscriptionInfo fetches the product list once and picks each product from
 * it by SKU, and each click handler calls startPurchase with a SKU and its own analytics event
 * name. Restore runs restorePurchaseCoroutine inside doWork.
 */
package app.paywall2

import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.billing.BillingFailureException
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.analytics.NetworkMonitor

open class PurchaseViewModel(
        experimentsInteractor: ExperimentsInteractor,
        popScreenInteractor: ScreenNavigator,
        pushScreenInteractor: ScreenAnimationNavigator,
        setGlobalResultInteractor: GlobalResultPublisher,
        subscriptionInfoInteractor: SubscriptionUseCase,
        purchaseScreenData: PurchaseScreenData,
        analyticsGateway: AnalyticsTracker,
        applicationResolver: TitleProvider,
        connectionUtils: NetworkMonitor,
        encryptedPrefs: SettingsStore,
        preferenceManager: UserPreferences,
        purchaseResolver: SubscriptionRepository,
        resourceManager: ResourceProvider
) : BasePurchaseViewModel(
        experimentsInteractor,
        popScreenInteractor,
        pushScreenInteractor,
        setGlobalResultInteractor,
        subscriptionInfoInteractor,
        purchaseScreenData,
        analyticsGateway,
        applicationResolver,
        connectionUtils,
        encryptedPrefs,
        preferenceManager,
        purchaseResolver,
        resourceManager
) {
    val billingResolver = purchaseResolver


    /**
     * find returns the first product with a matching SKU, or null. If getProducts2 throws
     * BillingFailureException, no product value changes and loadFailedEvent fires; other
     * exceptions are not caught here.
     */
    override fun loadSubscriptionInfo() {
        doWork {
            try {
                val products = billingResolver.getProducts2()
                monthProduct.value = products.find { it.sku == "doggy_android_month_19.99" }
                annualTrialProduct.value = products.find { it.sku == "doggy_android_annual_3dtrial" }
                annual24Product.value = products.find { it.sku == "doggy_android_annual_24" }
                annual49Product.value = products.find { it.sku == "doggy_android_annual_49" }
            } catch (e: BillingFailureException) {
                loadFailedEvent.value = Unit
            }
        }
    }


    /**
     * The two-button and continue handlers buy the same trial SKU and differ only in the event
     * they log.
     */
    open fun onTwoButtonTrialClicked() = startPurchase(PurchaseInfo("doggy_android_annual_3dtrial", "Google play"), "click_monetization_2button")

    open fun onContinueClicked() = startPurchase(PurchaseInfo("doggy_android_annual_3dtrial", "Google play"), "click_monetization_continue")

    open fun onMonthlyClicked() = startPurchase(PurchaseInfo("doggy_android_month_19.99", "Google play"), "click_monetization_1button")

    open fun onAnnual24Clicked() = startPurchase(PurchaseInfo("doggy_android_annual_24", "Google play"), "click_monetization_3button")

    /**
     * Goes through onMonthlyClicked, so it buys the monthly SKU, logs click_monetization_1button
     * and follows any subclass override of that handler.
     */
    fun purchaseTrial() = onMonthlyClicked()

    /**
     * restorePurchaseCoroutine is a suspend function, so it has to run inside doWork's block.
     */
    fun onRestoreClicked() = doWork { restorePurchaseCoroutine() }
}
