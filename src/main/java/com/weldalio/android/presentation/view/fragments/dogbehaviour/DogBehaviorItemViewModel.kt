/*
 * Holds one dog behavior item and exposes an observable list of its behavior elements plus an
 * event that carries a single element to observers.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem
import app.base.SingleLiveEvent

class DogBehaviorItemViewModel(val dogBehavior: DogBehaviorItem) : BaseViewModel() {
    val elements = MutableLiveData<List<DogBehaviorElementItem>>()
    val elementEvent = SingleLiveEvent<DogBehaviorElementItem>()
}
