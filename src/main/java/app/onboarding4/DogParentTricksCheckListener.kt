/*
 * Copies the tricks checkbox state into the view model, where the continue listener reads it to
 * choose the phase.
 */
package app.onboarding4

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardinge.DogParentOnBoardingEFragment

class DogParentTricksCheckListener(
    val fragment: DogParentOnBoardingEFragment
) : BooleanCallback {

    override fun onChecked(isChecked: Boolean) {
        with(fragment.viewModel) {
            tricksChecked = isChecked
        }
    }
}
