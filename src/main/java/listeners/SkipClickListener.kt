package listeners

import android.view.View
import app.helpers.baseLessonId
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment

/**
 * Skip on the K role question: the lesson goes back to the base lesson of the app's language, the
 * goal is "none", and the puppy goals screen opens with the same screen data, as on onboarding E.
 */
class SkipClickListener(private val fragment: CurrentRoleOnBoardingKFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            analyticsGateway.trackEventWithParams("click_onboarding_skip", mapOf("onboarding" to onboardingKScreenData.onboardingType))
            preferenceManager.setLessonId(baseLessonId(resourceManager.getString(R.string.language)))
            preferenceManager.saveGoal("none")
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PUPPY_PARENT_ONBOARDING_K, onboardingKScreenData)
        }
    }
}
