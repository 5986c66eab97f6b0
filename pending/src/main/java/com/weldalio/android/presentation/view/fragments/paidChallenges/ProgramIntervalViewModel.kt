/*
 * Turns the incoming reminder interval into the index of the option to select, and posts that
 * index once at construction.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.Router
import f5.UserStore
import app.challenges.ProgramIntervalScreenData

class ProgramIntervalViewModel(
    screenData: ProgramIntervalScreenData,
    private val preferences: Router,
    private val intervalStore: UserStore
) : BaseViewModel() {

    val selectedIndex = MutableLiveData<Int>()
    // Maps the interval's enum position to the selected option index
    var selectedInterval = when (screenData.interval.ordinal) {
        // The index equals the ordinal for ordinals 0 to 2, e.g. the second constant gives 1. An
        // enum with a fourth constant throws NoWhenBranchMatchedException while the model is being
        // built.
        0 -> 0
        1 -> 1
        2 -> 2
        else -> throw NoWhenBranchMatchedException()
    }

    init {
        selectedIndex.postValue(selectedInterval)
    }
}
