/*
 * Handles the puppy choice on SixthOnBoardingFragment. It logs its click event with the onboarding
 * type, then stores the base lesson phase for the language string along with the puppy agent and
 * parent type, and then navigates with 1.
 */
package app.onboarding3

import android.view.View
import app.helpers.baseLessonId
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboarding.SixthOnBoardingFragment

class PuppyParentClickListener(val fragment: SixthOnBoardingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            analytics.trackEvent("click_onboard_dogParent_1",
                mapOf("onboarding" to onboardingData.typeOfOnBoarding))

            prefs.setPhase(baseLessonId(getString(R.string.language)))
            prefs.setUserAgent("puppy")
            prefs.setDogParentType("puppy")

            // This is the same step as skip, while the adult choice passes 2.
            navigateToThirdOnboarding(1)

        }

    }
}
