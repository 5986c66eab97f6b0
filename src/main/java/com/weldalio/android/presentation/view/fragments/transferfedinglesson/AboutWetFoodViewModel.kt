/*
 * Provides a single-event stream of view states for a screen whose only defined state is Idle.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel

class AboutWetFoodViewModel() : BaseViewModel() {

    sealed class ViewState {
        object Idle : ViewState()
    }

    val states = SingleLiveEvent<ViewState>()
}
