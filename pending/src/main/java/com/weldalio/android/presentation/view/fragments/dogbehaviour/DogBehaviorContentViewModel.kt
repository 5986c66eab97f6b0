/*
 * Holds one dog behavior element and the behavior repository, and exposes an observable list of
 * results plus a separate event that carries a single result to its observers.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.ResultItem
import repository.DogBehaviorRepository
import app.base.SingleLiveEvent

class DogBehaviorContentViewModel(val dogBehavior: DogBehaviorElementItem,
                                  val repository: DogBehaviorRepository): BaseViewModel() {
    val results = MutableLiveData<List<ResultItem>>()
    val resultEvent = SingleLiveEvent<ResultItem>()

}
