/*
 * Holds the screen state for a list of recommended products of one type: content items as
 * LiveData, one-shot events for a picked product and for closing, and a saved list state.
 */
package com.weldalio.android.presentation.view.fragments.productlist

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Product
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.RecommendedProductType
import app.base.SingleLiveEvent
import services.RecommendedProductsRepository

class ProductListViewModel(
    val type: RecommendedProductType,
    private val repository: RecommendedProductsRepository,
    val allowPurchase: Boolean
) : BaseViewModel() {
    /**
     * Opaque saved list state; it stays null until something stores one.
     */
    var listState: Parcelable? = null

    val contentItems: MutableLiveData<List<ContentItem>> = MutableLiveData()
    val productSelected = SingleLiveEvent<Product>()
    val closeEvents = SingleLiveEvent<Unit>()
}
