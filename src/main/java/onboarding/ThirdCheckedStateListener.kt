package onboarding

import app.ui.BooleanCallback
import com.weldalio.android.presentation.view.fragments.onboardingf.CurrentRoleOnBoardingFFragment

/** The onboarding F role screen's third role (no dog yet): once checked, stores that role and unchecks the others. */
class ThirdCheckedStateListener(val fragment: CurrentRoleOnBoardingFFragment) : BooleanCallback {
    override fun onChecked(checked: Boolean) {
        if (!checked) return
        fragment.viewBinding.cbFirstRole.isChecked = false
        fragment.viewBinding.cbSecondRole.isChecked = false
        fragment.storeVariantRole(3)
    }
}
