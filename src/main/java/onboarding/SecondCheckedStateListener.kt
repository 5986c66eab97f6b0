package onboarding

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardingf.CurrentRoleOnBoardingFFragment

/** The onboarding F role screen's second role (an adult dog's parent): once checked, stores that role and unchecks the others. */
class SecondCheckedStateListener(val fragment: CurrentRoleOnBoardingFFragment) : BooleanCallback {
    override fun onChecked(checked: Boolean) {
        if (!checked) return
        fragment.viewBinding.cbFirstRole.isChecked = false
        fragment.viewBinding.cbThirdRole.isChecked = false
        fragment.storeVariantRole(2)
    }
}
