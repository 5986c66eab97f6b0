/*
 * Holds a store item list as LiveData, a one-off event carrying the tapped StoreItem, and
 * listState, a nullable Parcelable that stays null until set.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.StoreItem
import app.base.SingleLiveEvent
import interactors.StoreRepository

class StoreListViewModel(
    val storeRepository: StoreRepository
) : BaseViewModel() {

    val storeListLiveData = MutableLiveData<List<StoreItem>>()
    val storeClickEvent = SingleLiveEvent<StoreItem>()

    var listState: Parcelable? = null
}
