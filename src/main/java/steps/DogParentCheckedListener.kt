package steps

import app.ui.BooleanCallback
import onboarding.storeVariantRole
import com.weldalio.android.presentation.view.fragments.onboardingg.CurrentRoleOnboardingGFragment

/** A role card of the onboarding G role screen (an adult dog's parent): once checked, stores that role. */
class DogParentCheckedListener(val fragment: CurrentRoleOnboardingGFragment) : BooleanCallback {
    override fun onChecked(checked: Boolean) {
        if (checked) fragment.storeVariantRole(2)
    }
}
