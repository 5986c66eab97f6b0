/*
 * Copies the adult goal's checked state into adultSelected on the dog-parent screen's view model,
 * where GoalContinueClickListener later reads it.
 */
package app.onboarding5

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardingk.DogParentOnBoardingKFragment

class AdultGoalFlagListener(
    private val fragment: DogParentOnBoardingKFragment
) : BooleanCallback {
    override fun onChecked(checked: Boolean) = with(fragment.viewModel) {
        adultSelected = checked
    }
}
