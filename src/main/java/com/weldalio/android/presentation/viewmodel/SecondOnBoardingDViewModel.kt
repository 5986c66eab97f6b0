package com.weldalio.android.presentation.viewmodel

import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel

/** Onboarding D's role choice: the screen posts the card the user chose, or back, as the next command. */
class SecondOnBoardingDViewModel : BaseViewModel() {
    enum class NavigationCommand { BACK, PUPPY_PARENT, ADULT, WANNABE_DOG_PARENT, DOG_PARENT }

    @JvmField
    val navigationCommands = SingleLiveEvent<NavigationCommand>()
}
