package onboarding

import app.helpers.primaryLessonId
import app.ui.BooleanCallback
import com.google.android.exoplayer2.source.ads.a_2
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingf.WannabeDogParentOnBoardingFFragment

/** The would-be parent screen's adoption choice: once checked, stores the adoption aim as the built screen does. */
class OnboardingWannabeCheckedListener(val fragment: WannabeDogParentOnBoardingFFragment) : BooleanCallback {
    override fun onChecked(checked: Boolean) {
        if (!checked) return
        a_2.a("aim", "adoption", fragment.analytics, "click_onboard_wannabeAim")
        fragment.prefs.setPhase(primaryLessonId(fragment.getString(R.string.language)))
        fragment.prefs.setDogParentType("wanna_be_dog_parent")
    }
}
