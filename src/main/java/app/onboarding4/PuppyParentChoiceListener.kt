/*
 * Copies each checked change into the fragment view model's puppyChoiceSelected flag, replacing
 * its previous value.
 */
package app.onboarding4

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment

class PuppyParentChoiceListener(val fragment: PuppyParentOnBoardingEFragment) : BooleanCallback {

    override fun onChecked(isChecked: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.puppyChoiceSelected = isChecked
    }
}
