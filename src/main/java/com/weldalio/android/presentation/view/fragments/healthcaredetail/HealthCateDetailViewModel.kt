/*
 * Holds one health-care item, the selected tab index (starting at 0) and an observable content
 * list that this class never fills itself.
 */
package com.weldalio.android.presentation.view.fragments.healthcaredetail

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.HealthCareItem

class HealthCateDetailViewModel(
    val healthCareItem: HealthCareItem,
) : BaseViewModel() {
    var selectedTab: Int = 0
    val contentItems = MutableLiveData<List<ContentItem>>()
}
