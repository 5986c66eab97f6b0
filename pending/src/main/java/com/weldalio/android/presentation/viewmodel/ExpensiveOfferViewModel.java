/*
 * Holds the state for an offer screen that sells products. It keeps the analytics tracker,
 * preferences and subscription interactor it was given. It exposes live data for SKU details keyed
 * by string, a loading flag and a product list, plus one-shot events for choosing a product,
 * closing and purchasing. postLoading is the only behavior here, and it writes to the progress
 * holder inherited from BaseViewModel, not to this class's own loading field.
 */
package com.weldalio.android.presentation.viewmodel;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import app.platform.common.domain.interactors.SubscriptionInfoInteractor;

import com.selnodex.api.entity.paywalls.ProductModel;
import com.android.billingclient.api.SkuDetails;
import com.weldalio.android.core.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExpensiveOfferViewModel extends BaseViewModel {

    public final AnalyticsTracker analytics;
    public final UserPreferences preferences;
    public final SubscriptionInfoInteractor subscriptionInfo;
    /**
     * Holds a whole map of SKU details, where GiftPayWallViewModel holds a single SkuDetails.
     */
    public final MutableLiveData<Map<String, SkuDetails>> skuDetails;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<ProductModel>> products;
    public final SingleLiveEvent<ProductModel> productEvents;
    /**
     * Unit events carry no data; for these and purchaseEvents only the fact that they fired
     * matters to observers.
     */
    public final SingleLiveEvent<Unit> closeEvents;
    public final SingleLiveEvent<Unit> purchaseEvents;

    // Posts to the progress state inherited from BaseViewModel.
    public final void postLoading(boolean isLoading) {
        // postValue may be called from any thread. Observers get the value later on the main
        // thread, and if it is posted twice before then, only the last value is delivered.
        this.progress.postValue(isLoading);
    }

    public ExpensiveOfferViewModel(AnalyticsTracker analyticsGateway, UserPreferences preferenceManager, SubscriptionInfoInteractor subscriptionInfoInteractor) {
        super();
        Intrinsics.e(analyticsGateway, "analyticsGateway");
        Intrinsics.e(preferenceManager, "preferenceManager");
        Intrinsics.e(subscriptionInfoInteractor, "subscriptionInfoInteractor");
        this.analytics = analyticsGateway;
        this.preferences = preferenceManager;
        this.subscriptionInfo = subscriptionInfoInteractor;
        this.skuDetails = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.products = new MutableLiveData<>();
        this.productEvents = new SingleLiveEvent<>();
        this.closeEvents = new SingleLiveEvent<>();
        this.purchaseEvents = new SingleLiveEvent<>();
    }
}
