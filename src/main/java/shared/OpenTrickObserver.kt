package shared

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Opens the tricks screen when the profile's view model asks for it. */
class OpenTrickObserver(private val kind: Int, private val fragment: ProfileFragment) : (Unit?) -> Unit {
    override fun invoke(value: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.TRICKS)
    }
}
