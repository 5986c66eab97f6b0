package app.onboarding5

import android.os.Parcelable
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment

// kind 0 reads the screen data argument of the fragment; any other kind runs the wrapped action
class OnboardingKDataSupplier(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    /**
     * Kind 0 throws if the fragment has no arguments or the stored parcelable is not
     * OnboardingKScreenData. Other kinds always return Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as CurrentRoleOnBoardingKFragment).requireArguments()
            .getParcelable<Parcelable>("OnboardingKScreenData") as OnboardingKScreenData
        else -> {
            (target as Function0<*>).invoke()
            Unit
        }
    }
}
