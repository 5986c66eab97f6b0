/*
 * Copies the tricks goal's checked state into tricksSelected; when tricks is the only goal,
 * continuing sets the secondary lesson phase.
 */
package app.onboarding5

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardingk.DogParentOnBoardingKFragment

class TricksGoalFlagListener(
    private val fragment: DogParentOnBoardingKFragment
) : BooleanCallback {
    override fun onChecked(checked: Boolean) = with(fragment.viewModel) {
        tricksSelected = checked
    }
}
