/*
 * Carries two event streams for the earn-money screen: stateEvents posts OpenScreen or
 * CloseScreen, and navigationEvents carries a bare navigation signal.
 */
package com.weldalio.android.presentation.viewmodel

import com.weldalio.android.core.mvvm.BaseViewModel
import app.base.SingleLiveEvent

class EarnMoneyWeldaLioViewModel : BaseViewModel() {
    val stateEvents = SingleLiveEvent<EarnMoneyState>()
    val navigationEvents = SingleLiveEvent<Unit>()

    sealed class EarnMoneyState {
        object OpenScreen : EarnMoneyState()
        object CloseScreen : EarnMoneyState()
    }
}
