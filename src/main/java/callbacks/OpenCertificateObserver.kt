package callbacks

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** Opens the certificate screen when the profile's view model asks for it. */
class OpenCertificateObserver(private val fragment: ProfileFragment, private val kind: Int) : (Unit?) -> Unit {
    override fun invoke(value: Unit?) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CERTIFICATE)
    }
}
