package app.onboarding5

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardingk.PuppyParentOnBoardingKFragment

/** The second goal card of the K puppy screen: only records its flag on the view model. */
class ConsentPurposeMap(private val fragment: PuppyParentOnBoardingKFragment) : BooleanCallback {
    override fun onChecked(checked: Boolean) {
        fragment.viewModel.isSecondChoice = checked
    }
}
