/*
 * Exposes one action stream whose only state, Ready, is the single signal the schedule screen can
 * receive.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import com.weldalio.android.core.mvvm.BaseViewModel
import app.base.SingleLiveEvent

class ScheduleViewModel : BaseViewModel() {
    val actions = SingleLiveEvent<ScheduleState>()

    sealed class ScheduleState {
        object Ready : ScheduleState()
    }
}
