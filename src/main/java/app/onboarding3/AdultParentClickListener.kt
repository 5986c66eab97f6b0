/*
 * Handles the adult choice on SixthOnBoardingFragment. It logs a click event tagged with the
 * onboarding type, then stores the tertiary lesson phase for the language string along with the
 * adult agent and parent type, and then navigates with 2.
 */
package app.onboarding3

import android.view.View
import app.helpers.tertiaryLessonId
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboarding.SixthOnBoardingFragment

class AdultParentClickListener(val fragment: SixthOnBoardingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            analytics.trackEvent("click_onboard_dogParent_2",
                mapOf("onboarding" to onboardingData.typeOfOnBoarding))

            prefs.setPhase(tertiaryLessonId(getString(R.string.language)))
            prefs.setUserAgent("adult")
            prefs.setDogParentType("adult")

            // The puppy and skip paths pass 1 here.
            navigateToThirdOnboarding(2)

        }

    }

}
