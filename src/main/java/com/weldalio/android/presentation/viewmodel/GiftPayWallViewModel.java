/*
 * Holds the state for a gift-card paywall. It keeps preferences, a subscription use case and
 * analytics, and exposes live data for one SKU's details, a loading flag and a product list, plus
 * one-shot events for product choice, closing and purchase. findAnnualGiftProduct looks through
 * the current product list for one fixed vendor id. A no-argument constructor takes the three
 * dependencies from the application's component and passes them to the main constructor.
 */
package com.weldalio.android.presentation.viewmodel;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import app.interactors.SubscriptionUseCase;

import com.selnodex.api.entity.paywalls.ProductModel;
import com.android.billingclient.api.SkuDetails;
import com.weldalio.android.WeldaLioApplication;
import com.weldalio.android.core.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GiftPayWallViewModel extends BaseViewModel {

    public final UserPreferences preferences;
    public final SubscriptionUseCase subscriptionInfo;
    public final AnalyticsTracker analytics;
    /**
     * A single SkuDetails, unlike the map that ExpensiveOfferViewModel keeps.
     */
    public final MutableLiveData<SkuDetails> skuDetails;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<ProductModel>> products;
    public final SingleLiveEvent<ProductModel> productEvents;
    public final SingleLiveEvent<Unit> closeEvents;
    public final SingleLiveEvent<Unit> purchaseEvents;

    /**
     * Returns null both when no list has been set yet and when nothing matches. If several
     * products share the id, the first one wins. For a list of [other, match, match] the second
     * item is returned.
     */
    public final ProductModel findAnnualGiftProduct() {
        ProductModel productModel;
        // getValue returns only what has already been set. A list sent with postValue but not yet
        // applied on the main thread is not seen here.
        List<ProductModel> productList = this.products.getValue();
        if (productList != null) {
            Iterator<ProductModel> iterator = productList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    productModel = null;
                    break;
                }
                productModel = iterator.next();
                if (Intrinsics.areEqual(productModel.getVendorProductId(), "doggy_android_annual_giftcard")) {
                    break;
                }
            }
            return productModel;
        }
        return null;
    }

    public GiftPayWallViewModel(UserPreferences preferenceManager, SubscriptionUseCase subscriptionInfoInteractor, AnalyticsTracker analyticsGateway) {
        super();
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(subscriptionInfoInteractor, "subscriptionInfoInteractor");
        Intrinsics.checkNotNullParameter(analyticsGateway, "analyticsGateway");
        this.preferences = preferenceManager;
        this.subscriptionInfo = subscriptionInfoInteractor;
        this.analytics = analyticsGateway;
        this.skuDetails = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.products = new MutableLiveData<>();
        this.productEvents = new SingleLiveEvent<>();
        this.closeEvents = new SingleLiveEvent<>();
        this.purchaseEvents = new SingleLiveEvent<>();
    }

    /** The gift screen makes its view model with no arguments; they come from the app's graph. */
    public GiftPayWallViewModel() {
        // Each argument looks up getInstance().getComponent() again. The order matches the main
        // constructor: preferences, subscription use case, analytics.
        this(WeldaLioApplication.getInstance().getComponent().getPreferences(),
                WeldaLioApplication.getInstance().getComponent().getSubscriptionInfoInteractor(),
                WeldaLioApplication.getInstance().getComponent().getAnalyticsTracker());
    }
}
