package lordebex.ui

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment
import talsalix.ResultScreenData

/**
 * Navigation from the bark translator screen: the avatar opens the profile, and a result index
 * (the ResultScreenData barkCount) opens the result screen for that result.
 */
class ScreenAction(private val fragment: LordeBexFragment) : () -> Unit {
    override fun invoke() {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
    }

    fun openTestResult(index: Int) {
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.BARKING_RESULT, ResultScreenData(index))
    }
}
