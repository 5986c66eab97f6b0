/*
 * Drives the O paywall screen: it loads four subscription products from the purchase events
 * source, keeps each in its own live value for the layout, and starts a purchase for whichever
 * card the user has picked. Prices, durations and trial days are derived from those product live
 * values, so they change whenever loadSubscriptionInfo posts. setDuration records the chosen card,
 * and purchase reads it to pick a product id and an analytics event name. Closing, loading and
 * error events come from PurchaseViewModel, to which every dependency is handed on.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import f5.AbTestManager
import f5.ConfigDependency
import f5.ProductsUseCaseDependency
import f5.PurchaseFlowDependency
import f5.UseCaseDependency
import app.billing.PurchaseInfo as PurchaseEvent
import app.billing.BillingFailureException as PurchaseException
import app.analytics.UserPreferences as AppSettings
import app.analytics.NetworkMonitor
import app.analytics.AnalyticsTracker
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import app.paywall2.PurchaseScreenData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.viewpager.widget.PagerAdapter
import app.adapter.CommentPagerAdapter
import app.base.SingleLiveEvent
import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment

/**
 * Both constructors end here; the secondary one passes purchaseEvents twice, as the events source
 * and as the purchase flow dependency.
 */
class PurchaseOViewModel(
    val purchaseEvents: PurchaseEvents,
    val purchaseScreenData: PurchaseScreenData,
    val userRepository: AppSettings,
    val paywallTestRepository: AbTestManager,
    purchaseNavigator: PurchaseNavigator,
    parentComponent: AnalyticsTracker,
    configDependency: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    useCaseDependency: UseCaseDependency,
    productsUseCaseDependency: ProductsUseCaseDependency,
    purchaseFlowDependency: PurchaseFlowDependency,
    errorHandler: NetworkMonitor,

    ) : PurchaseViewModel(
    purchaseScreenData,
    purchaseNavigator,
    parentComponent,
    userRepository,
    configDependency,
    paywallTestRepository,
    purchaseCache,
    purchaseEvents,
    purchaseAnalytics,
    useCaseDependency,
    productsUseCaseDependency,
    purchaseFlowDependency,
    errorHandler
) {

    /**
     * Extra analytics fields for this screen; the banner type is fixed, and the referral flag is
     * sent as the string yes or no rather than a boolean.
     */
    override fun getAnalyticsParams(): MutableMap<String, Any> {
        return mutableMapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to purchaseConfig.onboarding,
            "paywallTest" to paywallTestRepository.getPaywallTest(),
            "bannerType" to "banner_89content_with_chat_insideApp",
            "userReferral" to if (userRepository.isUserReferral()) "yes" else "no"

        )
    }

    override fun loadSubscriptionInfo() {
        launchInViewModel {
            try {
                val products = purchaseEvents.getProducts()
                // Each product is matched by exact id, and a missing one posts null, which the
                // derived values below turn into an empty price or a default count; postValue lets
                // this run off the main thread.
                monthProduct.postValue(products.firstOrNull { it.productId == "doggy_android_month_19.99" })
                annualTrialProduct.postValue(products.firstOrNull { it.productId == "doggy_android_annual_3dtrial" })
                mainContentTrialProduct.postValue(
                    products.firstOrNull { it.productId == "doggy_android_main_content_w_chat_89_3dtrial" }
                )
                annualProduct.postValue(products.firstOrNull { it.productId == "doggy_android_annual_99" })
            } catch (e: PurchaseException) {
                // Only billing failures become the error event; any other exception is not caught
                // here, and products posted before it stay posted.
                errorEvent.postValue(Unit)
            }
        }
    }

    /**
     * The second button and the continue button buy the same annual trial and differ only in the
     * event name sent with it.
     */
    override fun onMonetization2ButtonClick() {
        purchase(
            PurchaseEvent("doggy_android_annual_3dtrial", purchaseEvents.getPurchaseSource()),
            "click_monetization_2button"
        )
    }

    override fun onMonetizationContinueClick() {
        purchase(
            PurchaseEvent("doggy_android_annual_3dtrial", purchaseEvents.getPurchaseSource()),
            "click_monetization_continue"
        )
    }

    override fun onMonetization1ButtonClick() {
        purchase(
            PurchaseEvent("doggy_android_month_19.99", purchaseEvents.getPurchaseSource()), "click_monetization_1button"
        )
    }


    override fun onMonetization3ButtonClick() {
        purchase(
            PurchaseEvent("doggy_android_main_content_w_chat_89_3dtrial", purchaseEvents.getPurchaseSource()),
            "click_monetization_3button"
        )

    }


    // The form the O screen builds it in, with what it injected; the settings,
    // analytics and routers come from the app's graph, the purchase flow from the billing repository.
    constructor(
        purchaseScreenData: PurchaseScreenData, purchaseNavigator: PurchaseNavigator, configDependency: ConfigDependency,
        abTestManager: AbTestManager, purchaseCache: PurchaseCache, purchaseEvents: PurchaseEvents,
        purchaseAnalytics: PurchaseAnalytics, errorHandler: NetworkMonitor, graph: PaywallGraph = paywallGraph()
    ) : this(
        purchaseEvents, purchaseScreenData, graph.preferences, abTestManager, purchaseNavigator, graph.analyticsTracker,
        configDependency, purchaseCache, purchaseAnalytics, graph.useCaseDependency(), graph.productsUseCaseDependency(),
        purchaseEvents, errorHandler
    )

    // What the O screen shows: card 0 the month, 1 the annual trial (the annual plan's price crossed
    // out above it), 2 the main content trial; continue buys the chosen card.
    val selectedDuration = MutableLiveData(1)
    /**
     * Keeps only the digits of the month product's period, so P1M gives 1 and P12M gives 12; a
     * null product or a period with no digits falls back to 1.
     */
    val durationText = monthProduct.map { it?.subscriptionPeriod?.filter(Char::isDigit)?.ifEmpty { null } ?: "1" }
    val leftPeriod = monthProduct.map { it?.price.orEmpty() }
    val crossPrice = annualProduct.map { it?.price.orEmpty() }
    /**
     * The price goes into a resource format string; with no annual trial product the format gets
     * an empty string.
     */
    val centerPrice = annualTrialProduct.map { baseResources.getString(R.string.per_year_n).format(it?.price.orEmpty()) }
    val rightPeriod = mainContentTrialProduct.map { baseResources.getString(R.string.per_year_n_).format(it?.price.orEmpty()) }
    /**
     * Digits only, with the unit dropped: P3D gives 3, but P1W gives 1; no trial, no digits or a
     * number too long for Int all give 3.
     */
    val trialDays = annualTrialProduct.map { it?.freeTrialPeriod?.filter(Char::isDigit)?.toIntOrNull() ?: 3 }
    /**
     * A new adapter is built for each comments emission.
     */
    val pagerAdapter = commentsData.map<List<Comment>, PagerAdapter> { CommentPagerAdapter(it) }
    /**
     * A getter, so each read returns the inherited booleanEvents itself.
     */
    val isLoading get() = booleanEvents
    /**
     * Continue is enabled exactly when the loading flag is false.
     */
    val isContinueEnabled = booleanEvents.map { !it }
    val isRestoreVisible = MutableLiveData(true)
    val scrollToTop = SingleLiveEvent<Unit>()

    fun setDuration(index: Int) {
        selectedDuration.value = index
    }

    /**
     * Card 0 buys the month and 2 the main content trial; 1, any other index and a null selection
     * buy the annual trial, which is also the card selected at start.
     */
    fun purchase() = when (selectedDuration.value) {
        0 -> onMonetization1ButtonClick()
        2 -> onMonetization3ButtonClick()
        else -> onMonetizationContinueClick()
    }

    fun close() = onCloseClick()

    fun openLink(url: String) = baseResources.openBrowser(url)

    /**
     * Delegates to the inherited loadData, while reload calls loadSubscriptionInfo directly.
     */
    fun start() = loadData()

    /** Loads the products again after a failure, the screen back at its top. */
    fun reload() {
        // Set through value, so reload must be called on the main thread; the scroll is signalled
        // before the products are fetched again.
        scrollToTop.value = Unit
        loadSubscriptionInfo()
    }
}
