/*
 * View model for a product list of one recommended type. It keeps the list navigator, an auto-load
 * flag, a content list, product and close events, and a saved list state that can be reassigned.
 */
package com.weldalio.android.presentation.viewmodel;

import android.os.Parcelable;

import app.base.SingleLiveEvent;
import app.platform.common.domain.interactors.ProductListNavigator;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.data.Product;
import com.weldalio.android.models.domain.ContentItem;
import com.weldalio.android.models.domain.RecommendedProductType;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListViewModel extends BaseViewModel {

    public final RecommendedProductType type;
    public final ProductListNavigator productInteractor;
    /**
     * Fixed at construction, so a different value needs a new view model.
     */
    public final boolean autoLoad;
    /**
     * Starts with no value, so observers get nothing until a content list is set.
     */
    public final MutableLiveData<List<ContentItem>> contents;
    public final SingleLiveEvent<Product> productEvents;
    public final SingleLiveEvent<Unit> closeEvents;
    /**
     * Starts null. It is the only field that can be reassigned; all the others are fixed at
     * construction.
     */
    public Parcelable savedListState;

    /**
     * savedListState is not assigned here and keeps its default until a state is stored.
     */
    public ProductListViewModel(RecommendedProductType type, ProductListNavigator productInteractor, boolean autoLoad) {
        super();
        Intrinsics.e(type, "type");
        Intrinsics.e(productInteractor, "productInteractor");
        this.type = type;
        this.productInteractor = productInteractor;
        this.autoLoad = autoLoad;
        // Each LiveData and event object is created once here, so observers attached to them stay
        // valid for the whole life of the view model.
        this.contents = new MutableLiveData<>();
        this.productEvents = new SingleLiveEvent<>();
        // closeEvents carries Unit, so only the fact that the event fired matters, not any value.
        this.closeEvents = new SingleLiveEvent<>();
    }
}
