package onboarding

import app.helpers.baseLessonId
import app.helpers.tertiaryLessonId
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingg.OnboardingGScreenData
import com.weldalio.android.presentation.view.fragments.onboardingh.OnboardingHScreenData

/*
 * The steps of the onboarding F, G and H screens' listeners. These variants have no steps of their
 * own, so they go on into the built flow's step for the same layout (second, role, final), with the
 * onboarding and paywall test carried in OnboardingScreenData.
 */

/** The onboarding and paywall test of an F, G or H screen's arguments. */
internal fun BaseScreenFragment.variantArgs(): OnboardingScreenData = when (val data = getScreenData()) {
    is OnboardingFScreenData -> OnboardingScreenData(data.onboarding, data.paywallTest)
    is OnboardingGScreenData -> OnboardingScreenData(data.onboarding, data.paywallTest)
    is OnboardingHScreenData -> OnboardingScreenData(data.onboarding, data.paywallTest)
    else -> throw IllegalStateException("No onboarding F, G or H screen data")
}

/** Logs the click with the onboarding and opens step with the screen's onboarding and paywall test. */
internal fun BaseScreenFragment.openVariantStep(event: String, step: OnboardingStep) {
    val args = variantArgs()
    analytics.trackEvent(event, mapOf("onboarding" to args.typeOfOnBoarding))
    pushScreenInteractor.openScreenWithAnimation(step, args)
}

/** Logs the back click with the onboarding and goes back one screen. */
internal fun BaseScreenFragment.variantBack() {
    analytics.trackEvent("click_onboarding_back", mapOf("onboarding" to variantArgs().typeOfOnBoarding))
    popScreenInteractor.openScreen()
}

/**
 * Stores the role picked on a role screen as the built role screens do: 1 a puppy's parent, 2 an
 * adult dog's parent, anything else no dog yet.
 */
internal fun BaseScreenFragment.storeVariantRole(dogType: Int) {
    analytics.trackEvent("click_onboard_dogParent_$dogType", mapOf("onboarding" to variantArgs().typeOfOnBoarding))
    val language = getString(R.string.language)
    when (dogType) {
        1 -> {
            prefs.setPhase(baseLessonId(language))
            prefs.setUserAgent("puppy")
            prefs.setDogParentType("puppy")
        }
        2 -> {
            prefs.setPhase(tertiaryLessonId(language))
            prefs.setUserAgent("adult")
            prefs.setDogParentType("adult")
        }
        else -> {
            prefs.setPhase(baseLessonId(language))
            prefs.setUserAgent("noDog")
        }
    }
}
