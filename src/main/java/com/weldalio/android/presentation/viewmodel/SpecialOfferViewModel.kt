/*
 * Runs a special-offer paywall screen. It loads paywall products from Selnodex and remembers which
 * one the user picked. It then runs purchase and restore flows whose results go into preferences,
 * an analytics user property and one-shot events the screen observes. A purchase goes onContinue,
 * then purchase, then updatePurchase, which sends the order to the backend before asking Selnodex
 * for purchaser info; restore skips the backend step. Several public fields alias the same
 * LiveData objects, so posting to one reaches observers of both names.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.main.common.analytics.AnalyticsTracker
import app.base.main.common.livedata.SingleLiveEvent
import app.base.main.common.prefs.EncryptedPrefs
import app.base.main.common.prefs.PreferenceManager
import app.base.main.common.resources.ResourceManager
import app.base.main.domain.interactor.ExperimentsInteractor
import app.base.main.domain.interactor.SubscriptionInfoInteractor
import app.base.main.util.ViewUtils

import com.selnodex.Selnodex
import com.selnodex.api.SelnodexErrorCode
import com.selnodex.api.entity.paywalls.ProductModel
import com.android.billingclient.api.SkuDetails
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.domain.OnboardingTypeItem
import android.app.Activity

class SpecialOfferViewModel(
    private val resourceManager: ResourceManager,
    private val preferenceManager: PreferenceManager,
    private val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    private val experimentsInteractor: ExperimentsInteractor,
    private val analyticsGateway: AnalyticsTracker,
    private val encryptedPrefs: EncryptedPrefs,
) : BaseViewModel() {

    @JvmField
    val skuDetailsLiveData = MutableLiveData<Map<String, SkuDetails>>()
    @JvmField
    val purchaseInProgress = SingleLiveEvent<Boolean>()
    val paywallProducts = MutableLiveData<List<ProductModel>>()

    @JvmField
    val selectedProduct = SingleLiveEvent<ProductModel?>()
    /**
     * Holds the id last passed to selectProduct and is compared in resetOfferIfSelected; it stays
     * empty until selectProduct runs.
     */
    private var selectedProductId = ""
    val offerResetEvent = SingleLiveEvent<Unit?>()
    @JvmField
    val dismissEvent = SingleLiveEvent<Unit?>()
    @JvmField
    val purchaseErrorEvent = SingleLiveEvent<Unit>()
    @JvmField
    val onboardingType = MutableLiveData<OnboardingTypeItem>()

    /**
     * postValue accepts a call from any thread, so the onboarding type can be delivered from
     * wherever launch runs the block.
     */
    init {
        launch {
            onboardingType.postValue(experimentsInteractor.getOnboardingType())
        }
    }

    override fun loadPaywalls() {
        // Products are posted only when the callback has no error; on failure the earlier list
        // stays, and onContinue reads whatever list is there.
        Selnodex.getPaywalls { _, products, _, error ->
            if (error == null) paywallProducts.postValue(products)
        }
    }

    fun clearDismissEvent() {
        // Assigning value directly means this call must happen on the main thread.
        dismissEvent.value = null
    }

    fun setLoading(value: Boolean) {
        loadingEvent.postValue(value)
    }

    fun resetOfferIfSelected(isDiscountOffer: Boolean, idOfProduct: String, secondIdOfProduct: String) {
        // Either id may match the current selection, and only a discount offer fires the reset:
        // with "b" selected, ids "a" and "b" and a discount, the event fires; without the discount
        // nothing happens.
        if (idOfProduct == selectedProductId || secondIdOfProduct == selectedProductId) {
            if (isDiscountOffer) offerResetEvent.value = null
        }
    }

    fun selectProduct(product: String) {
        this.selectedProductId = product
        // Matching uses contains, not equality, so selectProduct("weekly") matches a vendor id
        // such as "app.weekly.trial"; the first match in list order wins, and null is posted when
        // no products are loaded or none match.
        val selected = paywallProducts.value?.firstOrNull { it.vendorProductId.contains(product) }
        selectedProduct.postValue(selected)
    }

    fun restorePurchases() {
        // purchaseInProgress is set back to false only in the success branch below; the error
        // branch posts only a message.
        purchaseInProgress.postValue(true)
        Selnodex.restorePurchases { info, alert, error ->
            if (error != null) {
                errorMessage.postValue(
                    when (error.selnodexErrorCode) {
                        SelnodexErrorCode.NO_HISTORY_PURCHASES -> resourceManager.getString(R.string.no_history_purchases)
                        else -> resourceManager.getString(R.string.billing_problem)
                    }
                )
            } else {
                // A trial stays available only if the store reports eligibility, the local
                // consumed flag is false and no subscription is active: eligible, not consumed but
                // active gives false.
                val isEligibleForTrial = ViewUtils.isEligibleForTrial(info) && !encryptedPrefs.isTrialConsumed
                val hasActiveSubscription = ViewUtils.hasActiveSubscription(info)
                preferenceManager.isTrialAvailable = isEligibleForTrial && !hasActiveSubscription
                // The property reads isFreeUser as stored at this point, after isTrialAvailable is
                // written but before isPaidUser is updated below.
                analyticsGateway.setUserProperty(
                    "user",
                    if (preferenceManager.isFreeUser) "free" else "paid"
                )
                preferenceManager.subscriptionTier = ViewUtils.getSubscriptionTier(info)
                preferenceManager.isPaidUser = hasActiveSubscription
                restoreSuccessLiveData.postValue(hasActiveSubscription)
                purchaseInProgress.postValue(false)
            }
        }
    }

    fun updatePurchase(
        packageName: String,
        productId: String,
        purchaseToken: String?
    ) {
        purchaseInProgress.postValue(true)
        launch {
            // The request combines the stored user id, the caller's package name and the product
            // id and token; either !! throws when its value is null, which ends this block before
            // verifyPurchase is called.
            val data = VervData(
                device = Device(
                    backendUUID = preferenceManager.getUserId()!!,
                    packageName = packageName,
                    billingSupport = true,
                    deviceInfo = DeviceInfo(
                        version = "1.40.0",
                        build = "361",
                        appsFlyerId = preferenceManager.getDeviceId(),
                        adsId = preferenceManager.getDeviceModel()
                    )
                ),
                tokenInfo = TokenInfo(
                    productId = productId,
                    purchaseToken = purchaseToken!!
                )
            )
            subscriptionInfoInteractor.verifyPurchase(data)
            Selnodex.getPurchaserInfo { info, error ->
                if (error != null) {
                    // A failed lookup marks the user free and offers the trial again, whatever the
                    // backend verification returned.
                    purchaseErrorEvent.postValue(Unit)
                    preferenceManager.isTrialAvailable = true
                    analyticsGateway.setUserProperty("user", "free")
                } else {
                    // Unlike restorePurchases, this also requires that the trial was never shown
                    // before it counts as available.
                    val eligibleForTrial = ViewUtils.isEligibleForTrial(info) &&
                            !preferenceManager.wasTrialShown &&
                            !encryptedPrefs.isTrialConsumed
                    val hasActiveSubscription = ViewUtils.hasActiveSubscription(info)

                    preferenceManager.isTrialAvailable = eligibleForTrial && !hasActiveSubscription
                    analyticsGateway.setUserProperty(
                        "user",
                        if (preferenceManager.isFreeUser.not()) "paid" else "free"
                    )
                    preferenceManager.subscriptionTier = ViewUtils.getSubscriptionTier(info)
                    preferenceManager.isPaidUser = hasActiveSubscription
                    purchaseSuccessLiveData.postValue(hasActiveSubscription)
                }

                // This sits outside both branches, so progress ends once purchaser info returns,
                // whether or not it came with an error.
                purchaseInProgress.postValue(false)
            }
        }
    }

    // The G offer observes these, fed by the same work: its products are the paywalls', its
    // progress, purchase error, error message and close are this offer's own events, a verified or
    // restored purchase tells whether it gave access, and the trial popup asks before a purchase.
    @JvmField
    val productsLiveData: MutableLiveData<List<ProductModel>> = paywallProducts
    @JvmField
    val purchaseSuccessLiveData = SingleLiveEvent<Boolean>()
    @JvmField
    val progressLiveData: SingleLiveEvent<Boolean> = purchaseInProgress
    @JvmField
    val purchaseErrorLiveData: SingleLiveEvent<Unit> = purchaseErrorEvent
    @JvmField
    val restoreSuccessLiveData = SingleLiveEvent<Boolean>()
    @JvmField
    val closeScreenLiveData: SingleLiveEvent<Unit?> = dismissEvent
    @JvmField
    val errorLiveData: SingleLiveEvent<String> = errorMessage
    @JvmField
    val trialPopupLiveData = SingleLiveEvent<ProductModel>()

    /** The G offer's card whose product continue buys: 0 the left (the paywall's first product), 1 the right. */
    var selectedCard = 0

    /**
     * Continue on the G offer: with no product for the card the purchase error shows; with the
     * start-trial popup on and a trial available the popup asks first; else the product is bought.
     */
    fun onContinue(activity: Activity, packageName: String) {
        // getOrNull turns an out-of-range card or an unloaded list into null: with selectedCard 1
        // and a single product, the purchase error is posted.
        val product = paywallProducts.value?.getOrNull(selectedCard)
        when {
            product == null -> purchaseErrorEvent.postValue(Unit)
            // The popup replaces buying only when both the experiment flag and the stored trial
            // flag are true; the product is handed over with it.
            experimentsInteractor.isStartTrialPopupEnabled() && preferenceManager.isTrialAvailable ->
                trialPopupLiveData.postValue(product)
            else -> purchase(activity, product, packageName)
        }
    }

    /** The store's purchase flow: a bought product is verified, a failed one shows the purchase error. */
    fun purchase(activity: Activity, product: ProductModel, packageName: String) {
        // The callback passes product.vendorProductId as updatePurchase's product id and
        // purchase.orderId as its purchase token.
        Selnodex.makePurchase(activity, product) { purchase, error ->
            if (error != null || purchase == null) purchaseErrorEvent.postValue(Unit)
            else updatePurchase(packageName, product.vendorProductId, purchase.orderId)
        }
    }

    /**
     * This posts instead of setting the value, so it can be called from any thread, unlike
     * clearDismissEvent.
     */
    fun closeScreen() = dismissEvent.postValue(Unit)
}
