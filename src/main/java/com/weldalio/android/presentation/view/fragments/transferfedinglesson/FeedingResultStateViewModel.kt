/*
 * Exposes a uiEvents stream typed by a sealed UiEvent whose only case is the Dismiss object.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import app.base.BaseViewModel
import app.base.SingleLiveEvent

class FeedingResultStateViewModel : BaseViewModel() {

    val uiEvents = SingleLiveEvent<UiEvent>()

    sealed class UiEvent {
        object Dismiss : UiEvent()
    }
}
