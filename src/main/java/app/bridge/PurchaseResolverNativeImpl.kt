/*
 * Adapts a BillingManager to the SubscriptionRepository interface by turning its purchase list and
 * product details into ProductSubscriptionModel and Product2 values. The init block builds the
 * mappers and the manager with fixed lists of in-app and subscription ids. It also keeps the
 * mutable activity property pointing at the most recently started MainActivity, so later billing
 * flows launch from it. Most suspend methods first wait, under a 10-second timeout each, for the
 * manager's detailsQueried or purchasesQueried flow to become true, and only then read its state.
 * launchPurchaseFlow adds a one-shot BillingErrorListener to the manager and reports the outcome
 * through a callback.
 */
package app.bridge

import android.app.Activity
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import com.weldalio.android.presentation.view.activity.MainActivity
import galteren.PurchaseListener
import app.analytics.SubscriptionRepository
import app.billing.BillingFailureException
import app.billing.NoPurchaseToRestoreException
import app.billing.Product2
import app.billing.PurchaseInfo
import app.billing.SubscriptionTypeNotFoundException
import app.billing.UserCanceledException
import app.billing2.BillingErrorListener
import app.billing2.BillingEvent
import app.billing2.BillingManager
import app.billing2.getPricingPhase
import app.billing2.isInApp
import app.billing2.isSubscription
import app.helpers.ActivityLifecycleAdapter
import billing.AccessLevelMapper
import billing.BillingDependencies
import billing.PriceFormatter
import billing.PurchaseMapper
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * activity is a var because the lifecycle callback registered in init replaces it whenever a
 * MainActivity starts; the lifecycleScope calls use whichever activity is current at that moment.
 */
class PurchaseResolverNativeImpl(var activity: FragmentActivity) :
    SubscriptionRepository {

    /**
     * Combines a purchase with its product details into a ProductSubscriptionModel in
     * getActiveSubscription, queryProducts and launchPurchaseFlow.
     */
    val productMapper: PurchaseMapper

    /**
     * getProducts reaches both the priceFormatter and the accessLevelMapper through this bundle.
     */
    val priceFormatter: BillingDependencies

    /**
     * The purchase list, product details, query flags and listener list are all read from this
     * object.
     */
    val resolverState: BillingManager

    init {
        // A single AccessLevelMapper instance is shared by the purchase mapper and the
        // dependencies bundle.
        val defaultAccessLevelMapper = AccessLevelMapper()
        productMapper = PurchaseMapper(defaultAccessLevelMapper)
        // The PriceFormatter uses the first locale of the activity's configuration, and the !!
        // makes construction fail if no locale is returned there.
        priceFormatter = BillingDependencies(
            defaultAccessLevelMapper,
            PriceFormatter(activity.resources.configuration.locales.get(0)!!)
        )

        // The manager is given this listener at construction and it drops every event; purchase
        // outcomes are handled by the listeners that launchPurchaseFlow adds to
        // resolverState.listeners.
        class NoOpListener : BillingErrorListener {
            override fun onEvent(event: BillingEvent, message: String?) {
            }
        }
        val listener = NoOpListener()

        // Keep track of the current main activity so billing flows are launched from it
        activity.application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            // The callback fires for every activity in the application, but only MainActivity
            // instances replace the stored activity.
            override fun onActivityStarted(activity: Activity) {
                if (activity is MainActivity) {
                    this@PurchaseResolverNativeImpl.activity = activity
                }
            }
        })

        // Ids the manager treats as one-time in-app products; it receives this list as given.
        val inAppProducts = listOf(
            "doggy_android_lifetime_34",
            "doggy_android_lifetime_ch_leash",
            "doggy_android_lifetime_ch_barking",
            "doggy_android_lifetime_ch_alone",
            "doggy_android_lifetime_34",
            "doggy_android_lifetime_190"
        )

        // Ids the manager treats as subscriptions, passed unchanged to BillingManager.
        val subs = listOf("doggy_android_3mo_29",
            "doggy_android_main_month_14", "doggy_android_timelimit_annual_9",
            "doggy_android_3mo_3dtrial", "doggy_android_annual_giftcard",
            "doggy_android_annual_39.99", "doggy_android_month_6", "doggy_android_3mo_29.99",
            "doggy_android_special_annual_14", "doggy_android_month_14",
            "doggy_android_special_annual_39_3dtrial", "doggy_android_annual_39",
            "doggy_android_month_19.99", "doggy_android_month_14.99",
            "doggy_android_annual_3dtrial", "doggy_android_annual_49", "doggy_android_week_9.99",
            "doggy_android_annual_39_3dtrial", "doggy_android_annual_24",
            "doggy_android_main_annual_39", "doggy_android_main_month_ru_690",
            "doggy_android_main_annual_ru_1790",
            "doggy_android_special_annual_ru_1790_3dtrial",
            "doggy_android_special_annual_ru_1790_3dtrial",
            "doggy_android_3mo_24", "doggy_android_3mo_24_3d",
            "doggy_android_offer_month_9_1m_trial", "doggy_android_month_9_7d_trial",
            "doggy_android_annual_39_hard", "doggy_android_month_7",
            "doggy_android_annual_24_3dtrial", "doggy_android_3mo_19",
            "doggy_android_3mo_9", "doggy_android_6mo_34", "doggy_android_year_39_chatonly",
            "doggy_android_month_19_chatonly", "doggy_android_3months_39_chatonly",
            "doggy_android_month_19_vetonly", "doggy_android_3months_39_vetonly",
            "doggy_android_annual_chat_39", "doggy_android_annual_chat_24",
            "doggy_android_annual_chat_24_3dtrial", "doggy_android_annual_chat_39_3dtrial",
            "doggy_android_main_content_w_chat_89", "doggy_android_main_content_w_chat_89_3dtrial"
        )

        // The manager receives the activity held at construction time, not one set later by the
        // lifecycle callback.
        resolverState = BillingManager(
            this@PurchaseResolverNativeImpl.activity,
            inAppProducts,
            subs,
            listener
        )
    }

    /**
     * Returns false only when getProducts throws BillingFailureException, and the product list
     * itself is discarded; a timeout from withTimeout is not that exception type and propagates to
     * the caller.
     */
    override suspend fun syncPurchases(): Boolean {
        try {
            getProducts()
        } catch (error: BillingFailureException) {
            Log.d("NBC", "PurchaseResolverNativeImpl updateProducts error = ${error.message}")
            return false
        }
        return true
    }

    /**
     * Runs queryProducts for its side effects, discarding both the result and any
     * BillingFailureException.
     */
    override suspend fun restorePurchases() {
        try {
            queryProducts()
        } catch (error: BillingFailureException) {
            // Restore failures are ignored here
        }
    }

    /**
     * Waits for details and then purchases, up to 10 seconds each. It takes the first purchase
     * with at least one product id and looks up details for that purchase's first id. For
     * purchases [A(products=[]), B(products=["x"])], B is chosen and details for "x" are used. If
     * no purchase or no details are found, the method throws.
     */
    override suspend fun getActiveSubscription(): ProductSubscriptionModel {
        val detailsQueried = withTimeout(10_000L) {
            resolverState.detailsQueried.filter { queried -> queried }.first()
        }
        val purchasesQueried = withTimeout(10_000L) {
            resolverState.purchasesQueried.filter { queried -> queried }.first()
        }
        // Created up front but thrown only when no subscription model was produced below.
        val timeoutError = BillingFailureException(cause = TimeoutException())
        var activeSubscription: ProductSubscriptionModel? = null
        withTimeout(10_000L) {
            if (detailsQueried && purchasesQueried) {
                val purchase = resolverState.purchases.firstOrNull { it.products.isNotEmpty() }
                val details = purchase?.let { resolverState.getProductDetails(it.products.first()) }
                if (purchase != null && details != null) {
                    activeSubscription = productMapper.toSubscriptionModel(purchase, details)
                }
            }
        }
        return activeSubscription ?: throw timeoutError
    }

    /**
     * Holds the job started by the latest setListener call so the next call can cancel it.
     */
    private var listenerJob: Job? = null

    override fun setListener(listener: PurchaseListener?) {
        // Cancelling first means at most one job started by this method is active at a time.
        listenerJob?.cancel()
        listenerJob = activity.lifecycleScope.launch {
            withTimeout(10_000L) {
                if (listener == null) return@withTimeout
            }
            listenForPurchaseUpdates(listener)
        }
    }

    /**
     * Starts a purchase query unless a restore is already running, waits for purchasesQueried,
     * then maps each purchase that has details to a model.
     */
    override suspend fun queryProducts(): List<ProductSubscriptionModel> {
        withTimeout(10_000L) {
            if (!resolverState.restoreInProgress) {
                resolverState.queryPurchases()
            }
        }

        val queried =
            withTimeout(10_000L) { resolverState.purchasesQueried.filter { queried -> queried }.first() }

        // A restore still running after the wait is reported as BillingFailureException wrapping
        // NoPurchaseToRestoreException.
        if (resolverState.restoreInProgress || !queried) {
            Log.d(
                "NBC",
                "PurchaseResolverNativeImpl restorePurchases PurchaseError(NoFoundSubscriptionTypeError())"
            )
            throw BillingFailureException(cause = NoPurchaseToRestoreException())
        }

        // With purchases P1(["a"]) and P2(["b"]) and details only for "a", the result holds one
        // model, built from P1. The !! below relies on the filter having found details for the
        // same first id.
        val result = resolverState.purchases
            .filter { it.products.isNotEmpty() && resolverState.getProductDetails(it.products.first()) != null }
            .map { purchase ->
                val details = resolverState.getProductDetails(purchase.products.first())!!
                productMapper.toSubscriptionModel(purchase, details)
            }

        return result
    }

    /**
     * Returns at once; the outcome arrives later through the callback, which receives the model,
     * an empty token string or an exception.
     */
    override fun launchPurchaseFlow(
        purchaseInfo: PurchaseInfo,
        callback: (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            // Product details must be loaded before a billing flow can be launched
            if (!resolverState.detailsQueried.value) {
                // Requests details for the in-app list, then waits. If the flag stays false for 10
                // seconds, withTimeout ends the launched coroutine and no purchase is started.
                resolverState.queryProductDetails(resolverState.inAppProducts(), 0, ArrayList())
                withTimeout(10_000L) {
                    resolverState.detailsQueried.filter { queried -> queried }.first()
                }
            }
            // A new listener is made for each call, so each flow reports to its own callback.
            val listener = object : BillingErrorListener {
                override fun onEvent(event: BillingEvent, message: String?) {
                    val productName = purchaseInfo.sku

                    // The callback runs only when both the purchase containing the sku and its
                    // details are found. Otherwise nothing is reported, although the listener is
                    // still removed below.
                    if (event == BillingEvent.PURCHASE_COMPLETE) {
                        // Any exception while reading the purchase list is treated as no purchase
                        // found.
                        val purchase = try {
                            resolverState.purchases.firstOrNull { productName in it.products }
                        } catch (e: Exception) {
                            null
                        }
                        val details = resolverState.getProductDetails(productName)
                        if (details != null && purchase != null) {
                            val subscriptionModel =
                                productMapper.toSubscriptionModel(purchase, details)
                            callback(subscriptionModel, "", null)
                        }
                    }

                    if (event == BillingEvent.PURCHASE_FAILED) {
                        // A null message becomes an empty string.
                        val exception = BillingFailureException(message = message ?: "")
                        callback(null, null, exception)
                    }

                    if (event == BillingEvent.PURCHASE_CANCELLED) {
                        val exception = BillingFailureException(cause = UserCanceledException())
                        callback(null, null, exception)
                    }

                    // Removal only after these three terminal events makes the listener report
                    // once per flow, while other events leave it registered.
                    if (event == BillingEvent.PURCHASE_COMPLETE ||
                        event == BillingEvent.PURCHASE_FAILED ||
                        event == BillingEvent.PURCHASE_CANCELLED
                    ) {
                        resolverState.listeners.remove(this)
                    }
                }
            }

            // The listener is added before purchase is called, so events from this flow can reach
            // it.
            if (listener !in resolverState.listeners) resolverState.listeners += listener

            // Uses the current activity, which may have been replaced by the lifecycle callback
            // since construction.
            resolverState.purchase(
                activity = activity,
                productName = purchaseInfo.sku
            )
        }
    }

    /**
     * Waits for product details, then builds one Product2 per details entry, filling prices,
     * currency and periods from the one-time offer for in-app items or a pricing phase for
     * subscriptions.
     */
    override suspend fun getProducts(): List<Product2> {
        val queried =
            withTimeout(10_000L) { resolverState.detailsQueried.filter { queried -> queried }.first() }

        if (!queried) {
            Log.d(
                "NBC",
                "PurchaseResolverNativeImpl getProducts PurchaseError(NoFoundSubscriptionTypeError())"
            )
            // Missing details are reported as BillingFailureException wrapping
            // SubscriptionTypeNotFoundException.
            throw BillingFailureException(cause = SubscriptionTypeNotFoundException())
        }

        return resolverState.productDetails.map { details ->
            val id = details.productId
            val typeRaw = details.productType
            // A product type string that matches no ProductType typeName falls back to
            // NON_CONSUMABLE.
            val type = Product2.ProductType.values().find { it.typeName == typeRaw }
                ?: Product2.ProductType.NON_CONSUMABLE
            val title = details.title
            // Prices are taken from the last subscription offer
            val subsIndex = (details.subscriptionOfferDetails?.size ?: 0).let { if (it > 0) it - 1 else it }

            // Products that are neither in-app nor subscriptions, or that lack an offer or phase,
            // get an empty price string.
            val price = when {
                details.isInApp() -> details.oneTimePurchaseOfferDetails?.let {
                    priceFormatter.priceFormatter.formatPrice(it.priceAmountMicros, it.formattedPrice)
                } ?: ""
                details.isSubscription() -> details.getPricingPhase(subsIndex)?.let {
                    priceFormatter.priceFormatter.formatPrice(it.priceAmountMicros, it.formattedPrice)
                } ?: ""
                else -> ""
            }
            // Micros follow the same source as price and default to 0 when it is missing.
            val priceMicros = when {
                details.isInApp() -> details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                details.isSubscription() -> details.getPricingPhase(subsIndex)?.priceAmountMicros ?: 0L
                else -> 0L
            }
            // The currency code comes from the same offer or phase and defaults to an empty
            // string.
            val currencyCode = when {
                details.isInApp() -> details.oneTimePurchaseOfferDetails?.priceCurrencyCode
                details.isSubscription() -> details.getPricingPhase(subsIndex)?.priceCurrencyCode
                else -> null
            } ?: ""

            val description = details.description

            // A billing period is filled only for subscriptions; in-app products get an empty
            // string.
            val billingPeriod = if (details.isSubscription()) details.getPricingPhase(subsIndex)?.billingPeriod ?: "" else ""
            // A free first pricing phase marks a trial period
            val freeTrialPeriod = details.getPricingPhase(0)?.takeIf { it.priceAmountMicros == 0L }?.billingPeriod ?: ""

            // The access level is looked up by product id alone.
            val level = priceFormatter.accessLevelMapper.levelForProduct(id)

            Product2(
                id = id,
                type = type,
                title = title,
                price = price,
                priceMicros = priceMicros,
                currencyCode = currencyCode,
                description = description,
                subscriptionPeriod = billingPeriod,
                freeTrialPeriod = freeTrialPeriod,
                level = level
            )
        }
    }

}
