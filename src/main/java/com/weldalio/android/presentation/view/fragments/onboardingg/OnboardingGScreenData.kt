package com.weldalio.android.presentation.view.fragments.onboardingg

import app.navigation.Keyed
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** Arguments of the G onboarding screens, read back under its key "OnboardingGScreenData". */
@Parcelize
class OnboardingGScreenData(val onboarding: String, val paywallTest: String) : Keyed {
    @IgnoredOnParcel
    override val key: String = "OnboardingGScreenData"
}
