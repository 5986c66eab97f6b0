/*
 * Backs a paywall screen by extending PurchaseViewModel with four fixed store product IDs.
 * loadSubscriptionInfo fetches the product list once and posts the matching product, or null, for
 * each ID to the inherited holders; a PurchaseException posts a timeout signal instead. Each
 * button handler builds a PurchaseEvent from a product ID and the current user ID, then hands it
 * to the inherited purchase along with an analytics event name. loadComments and
 * getAnalyticsParams supply screen content and tracking fields to the base class.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import com.weldalio.android.models.domain.Comment
import usecases.AbTestManager
import usecases.ConfigDependency
import usecases.ProductsUseCaseDependency
import usecases.PurchaseConfig
import usecases.UseCaseDependency
import billing.PurchaseEvent
import billing.PurchaseException
import managers.AppSettings
import managers.ErrorHandler
import managers.ParentComponent
import managers.PurchaseAnalytics
import managers.PurchaseCache
import managers.PurchaseEvents
import managers.PurchaseNavigator
import screens.PurchaseScreenData

/**
 * Products are matched by exact equality on productId, so an ID absent from the fetched list
 * leaves its product null.
 */
private const val monthlyProductId = "doggy_android_month_19.99"

private const val threeDayTrialProductId = "doggy_android_annual_3dtrial"

private const val annualProductId = "doggy_android_annual_24"

private const val lifetimeProductId = "doggy_android_annual_49"

class PurchaseDeeplinkViewModel(
    val purchaseEvents: PurchaseEvents,
    val purchaseScreenData: PurchaseScreenData,
    val userPreferences: AppSettings,
    val abTestManager: AbTestManager,
    val resourceProvider: PurchaseNavigator,
    parentComponent: ParentComponent,
    configDependency: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    useCaseDependency: UseCaseDependency,
    productsUseCaseDependency: ProductsUseCaseDependency,
    purchaseConfig: PurchaseConfig,
    errorHandler: ErrorHandler
) : PurchaseViewModel(
    purchaseScreenData,
    resourceProvider,
    parentComponent,
    userPreferences,
    configDependency,
    abTestManager,
    purchaseCache,
    purchaseEvents,
    purchaseAnalytics,
    useCaseDependency,
    productsUseCaseDependency,
    purchaseConfig,
    errorHandler
) {

    override fun loadSubscriptionInfo() {
        launch {
            try {
                val products = purchaseEvents.getProducts()
                // firstOrNull posts null when no product matches and takes the first one when the
                // ID appears more than once.
                monthlyProduct.postValue(products.firstOrNull { it.productId == monthlyProductId })
                threeDayTrialProduct.postValue(products.firstOrNull { it.productId == threeDayTrialProductId })
                annualProduct.postValue(products.firstOrNull { it.productId == annualProductId })
                lifetimeProduct.postValue(products.firstOrNull { it.productId == lifetimeProductId })
            } catch (e: PurchaseException) {
                isProductTimeout.postValue(Unit)
            }
        }
    }

    override fun loadComments() {
        val comments = arrayListOf<Comment>()

        // Index i reads from both string arrays, so each array needs at least three entries or
        // indexing throws; both arrays are fetched again on every pass.
        repeat(3) { i ->
            comments.add(
                Comment(
                    nickname = resourceProvider.getStringArray(com.weldalio.android.R.array.nicknames)[i],
                    commentText = resourceProvider.getStringArray(com.weldalio.android.R.array.comments_2)[i]
                )
            )
        }
        commentsData.postValue(comments)
    }

    /**
     * The continue button and the second button buy the same three-day trial product; only the
     * analytics event name passed to purchase differs.
     */
    override fun onContinueClick() {
        val product = PurchaseEvent(
            threeDayTrialProductId,
            purchaseEvents.getUserId(),
        )
        purchase(product, "click_monetization_continue")
    }

    override fun onFirstButtonClick() {
        val product = PurchaseEvent(
            monthlyProductId,
            purchaseEvents.getUserId(),
        )
        purchase(product, "click_monetization_1button")
    }

    override fun onSecondButtonClick() {
        val product = PurchaseEvent(
            threeDayTrialProductId,
            purchaseEvents.getUserId(),
        )
        purchase(product, "click_monetization_2button")
    }

    override fun onThirdButtonClick() {
        val product = PurchaseEvent(
            annualProductId,
            purchaseEvents.getUserId(),
        )
        purchase(product, "click_monetization_3button")
    }

    /**
     * The bannerType value is fixed, and userReferral is reported as the string yes or no rather
     * than as a boolean.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to paywallInfo.onboarding,
            "paywallTest" to abTestManager.getPaywallTest(),
            "bannerType" to "main_inside_benefit_higherPrice",
            "userReferral" to if (userPreferences.isUserReferral()) "yes" else "no"
        )
    }

}
