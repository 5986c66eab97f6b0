package com.weldalio.android.presentation.viewmodel

import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel

/** Onboarding D's choice of a wannabe dog parent: the screen posts puppy, adopted dog or back as the next command. */
class WannabeDogParentFirstOnBoardingDViewModel : BaseViewModel() {
    enum class NavigationCommand { BACK, PUPPY, ADOPTED_DOG }

    @JvmField
    val navigationCommands = SingleLiveEvent<NavigationCommand>()
}
