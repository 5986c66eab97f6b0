/*
 * Holds the health care list state: items for the list, a one-shot click event and the saved
 * scroll state. It keeps the repository but declares no loading method, so nothing here fills
 * items.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.HealthCareItem
import app.repository.FlowDataSource as HealthCareRepository
import app.base.SingleLiveEvent

class HealthCareViewModel(
    val healthCareRepository: HealthCareRepository
) : BaseViewModel() {

    val items = MutableLiveData<List<HealthCareItem>>()
    val itemClickEvent = SingleLiveEvent<HealthCareItem>()
    /**
     * Saved list layout state, null until something assigns it.
     */
    var listState: Parcelable? = null

}
