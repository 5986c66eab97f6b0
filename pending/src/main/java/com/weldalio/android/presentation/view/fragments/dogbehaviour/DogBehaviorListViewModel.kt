/*
 * Holds the behavior repository and exposes an observable list of dog behavior items, with a
 * separate event that carries one chosen item to observers.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.DogBehaviorItem
import repository.DogBehaviorRepository
import app.base.SingleLiveEvent

class DogBehaviorListViewModel(val repository: DogBehaviorRepository) : BaseViewModel() {

    val items = MutableLiveData<List<DogBehaviorItem>>()
    val itemEvent = SingleLiveEvent<DogBehaviorItem>()

}
