/*
 * Backs the purchase screens by exposing LiveData and single-shot events to the views, requesting
 * paywalls, loading review snippets and running restore and post-purchase checks through the
 * Selnodex SDK. Restore and verification both end in the same write-back: the free/paid flag,
 * subscription info and licence go into the preference store, and the analytics "user" property is
 * set from the stored flag. Selecting a product records its id, so that resetSelectionIfMatches
 * clears only that product. The animation helpers only schedule delayed events for the view to act
 * on.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.analytics.ResourceProvider
import app.common.core.ui.purchase.PaywallsCallback
import com.weldalio.android.utils.ViewUtils

import com.selnodex.Selnodex
import com.selnodex.api.SelnodexError
import com.selnodex.api.SelnodexErrorCode
import com.selnodex.api.entity.paywalls.ProductModel
import com.android.billingclient.api.SkuDetails
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.models.domain.Comment
import com.weldalio.android.models.domain.OnboardingTypeItem
import kotlinx.coroutines.delay

open class PurchaseViewModel(
    private val resourceManager: ResourceProvider,
    private val analyticsGateway: AnalyticsTracker,
    private val preferenceManager: UserPreferences,
    private val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    private val experimentsInteractor: ExperimentsInteractor,
    private val encryptedPrefs: SettingsStore
) : BaseViewModel() {
    @JvmField
    val comments = MutableLiveData<List<Comment>>()
    @JvmField
    val skuDetailsMap = MutableLiveData<Map<String, SkuDetails>>()
    @JvmField
    val products = MutableLiveData<List<ProductModel>>()
    /**
     * Posts null when no loaded product's vendorProductId starts with the requested id.
     */
    @JvmField
    val selectedProduct = SingleLiveEvent<ProductModel?>()

    /**
     * Empty until selectProduct runs, so before any selection no toggle can match it.
     */
    private var currentProductId: String = ""

    @JvmField
    val clearSelectionEvent = SingleLiveEvent<Unit?>()
    @JvmField
    val dataEvent = SingleLiveEvent<Unit>()

    @JvmField
    val fakeDragEvent = SingleLiveEvent<Unit>()

    @JvmField
    val scrollEvent = SingleLiveEvent<Unit>()

    @JvmField
    val onboardingType =
        MutableLiveData<OnboardingTypeItem>()


    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    // What the Java purchase screens observe besides: the message (the base's error
    // message) and the step after a verified purchase.
    @JvmField
    val messageEvent: SingleLiveEvent<String> = errorMessage
    @JvmField
    val navigationEvent = SingleLiveEvent<Unit>()

    /**
     * The onboarding type is fetched once per view model and posted asynchronously, so observers
     * may briefly see no value.
     */
    init {
        launchCoroutine {
            val type = experimentsInteractor.getOnboardingType()
            onboardingType.postValue(type)
        }
    }

    /**
     * Only NO_HISTORY_PURCHASES gets its own text, and every other error code falls back to the
     * generic billing message; the text goes to errorMessage, which messageEvent also exposes.
     */
    fun showError(errorString: SelnodexError) {

        val resId =
            if (errorString.selnodexErrorCode == SelnodexErrorCode.NO_HISTORY_PURCHASES) R.string.no_history_purchases
            else R.string.billing_problem
        errorMessage.postValue(
            resourceManager.getString(
                resId
            )
        )

    }

    open fun loadComments() {
        // The paywall result arrives later through PaywallsCallback, not through this method.
        Selnodex.getPaywalls(selnodexCallback = PaywallsCallback(this))
        val comments = ArrayList<Comment>()
        val nicknames = resourceManager.getStringArray(R.array.nicknames)
        val texts = resourceManager.getStringArray(R.array.comments)
        // nicknames and comments are paired by index, first three entries only
        for (i in 0..2) {
            // Both string arrays need at least three entries, or indexing throws.
            comments.add(Comment(nicknames[i], texts[i]))
        }
        this@PurchaseViewModel.comments.postValue(comments)
    }

    fun selectProduct(product: String,event:String,map:Map<String, Any>){
        currentProductId=product
        analyticsGateway.logEvent(event,map)
        // This is a prefix match where the first hit in list order wins, e.g. "weekly" matches
        // "weekly_trial".
        val productModel=products.value?.find{  it.vendorProductId.startsWith(product)}
        selectedProduct.postValue(productModel)
    }
    fun setStateFlag(stateFlag:Boolean){
        stateLiveData.postValue(stateFlag)
    }
    /**
     * The selection is cleared only when the item switched on is the one last passed to
     * selectProduct.
     */
    fun resetSelectionIfMatches(isOn:Boolean, idOfProduct:String){
        if (idOfProduct == currentProductId && isOn) {
            // setValue, unlike the postValue calls elsewhere, must run on the main thread.
            clearSelectionEvent.setValue(null)
        }
    }

    open fun restorePurchases() {
        loadingState.postValue(true)
        Selnodex.restorePurchases { info, skuDetailsDict, error ->
            if (error == null) {
                // A licence overrides the free check: with a licence the user is stored as paid
                // whatever isFree returns.
                val existingAccess=ViewUtils.isFree(info)
                val existingLicence=ViewUtils.hasLicence(info)
                preferenceManager.setFreeUser(if (existingLicence) false else existingAccess)
                // The stored flag is read back, so analytics always matches what was saved.
                analyticsGateway.setUserProperty("user", if (preferenceManager.isFreeUser()) "free" else "paid")
                preferenceManager.setSubscriptionInfo(ViewUtils.subscriptionInfo(info))
                preferenceManager.setLicence(existingLicence)
                loadingState.postValue(false)
            } else {
                showError(error)
            }
        }
    }

    fun startFakeDragAnimation(){
        // two drag hints, 600 ms apart
        launchCoroutine {
            // The first hint fires 600 ms after the call and the second at 1200 ms.
            delay(600)
            fakeDragEvent.postValue(Unit)
            delay(600)
            fakeDragEvent.postValue(Unit)
        }
    }

    fun startScrollAnimation(){
        launchCoroutine {
            delay(1300)
            scrollEvent.postValue(Unit)
        }
    }

    open fun updatePurchase(packageName: String, productId: String, orderId: String?) {
        loadingState.postValue(true)
        launchCoroutine {
            // A null device id or orderId throws here, before verification is attempted.
            val vervData = VervData(
                Device(
                    preferenceManager.getDeviceId()!!,
                    packageName,
                    true, DeviceInfo(
                        "1.40.0",
                        "361",
                        preferenceManager.getDeviceName(),
                        preferenceManager.getSdkVersion()
                    )
                ),
                TokenInfo(
                    productId,
                    orderId!!
                ),
            )
            // This call suspends, so purchaser info is only requested after verification returns.
            subscriptionInfoInteractor.verifyPurchase(vervData)
            Selnodex.getPurchaserInfo{ info,error->
                if(error==null){
                    val actualAccess=ViewUtils.isFree(info)
                    val actualLicence=ViewUtils.hasLicence(info)
                    // The user is free only if isFree holds and there is no bonus access, licence
                    // or saved access; e.g. isFree true with saved access gives paid.
                    preferenceManager.setFreeUser(if (preferenceManager.hasBonusAccess()
                                || !actualAccess
                                || actualLicence || encryptedPrefs.hasSavedAccess()
                        ) false else true)
                    analyticsGateway.setUserProperty("user", if (preferenceManager.isFreeUser()) "free" else "paid")
                    preferenceManager.setSubscriptionInfo(ViewUtils.subscriptionInfo(info))
                    preferenceManager.setLicence(actualLicence)
                    // Navigation happens only after purchaser info loads without error.
                    navigationEvent.postValue(Unit)
                }else {
                    // On failure the user is marked free and errorEvent fires instead of
                    // navigation.
                    errorEvent.postValue(Unit)
                    preferenceManager.setFreeUser(true)
                    analyticsGateway.setUserProperty("user", "free")
                }
                // Loading is cleared after both branches.
                loadingState.postValue(false)
            }
        }
    }
}
