/*
 * Backs the trainer FAQ screen with the problem list, the chosen problem and a navigation event.
 * selectedIndex starts at 0 and is a plain var, not LiveData, so changes to it notify no
 * observers.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ProblemItem
import app.repository.StateFlowProvider as FaqRepository
import app.base.SingleLiveEvent

class DogTrainerFaqViewModel(
    private val faqRepository: FaqRepository
) : BaseViewModel() {
    var selectedIndex = 0
    val problemsLiveData = MutableLiveData<List<ProblemItem>>()
    val selectedProblem = SingleLiveEvent<ProblemItem>()
    val navigation = SingleLiveEvent<Unit>()
}
