package com.weldalio.android.presentation.view.fragments.onboardingh

import app.navigation.Keyed
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** Arguments of the H onboarding screens, read back under its key "OnboardingHScreenData". */
@Parcelize
class OnboardingHScreenData(val onboarding: String, val paywallTest: String) : Keyed {
    @IgnoredOnParcel
    override val key: String = "OnboardingHScreenData"
}
