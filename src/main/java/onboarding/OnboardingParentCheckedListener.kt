package onboarding

import app.helpers.baseLessonId
import app.ui.BooleanCallback
import com.google.android.exoplayer2.source.ads.a_2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingf.WannabeDogParentOnBoardingFFragment

/** The would-be parent screen's puppy choice: once checked, stores the puppy aim as the built screen does. */
class OnboardingParentCheckedListener(val fragment: WannabeDogParentOnBoardingFFragment) : BooleanCallback {
    override fun onChecked(checked: Boolean) {
        if (!checked) return
        a_2.a("aim", "puppy", fragment.analytics, "click_onboard_wannabeAim")
        fragment.prefs.setPhase(baseLessonId(fragment.getString(R.string.language)))
        fragment.prefs.setDogParentType("wanna_be_puppy_parent")
    }
}
