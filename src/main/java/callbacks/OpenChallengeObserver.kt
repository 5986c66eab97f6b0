package callbacks

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Opens the challenges when the profile's view model asks for them. */
class OpenChallengeObserver(private val fragment: ProfileFragment, private val kind: Int) : (Unit?) -> Unit {
    override fun invoke(value: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CHALLENGE_LIST)
    }
}
