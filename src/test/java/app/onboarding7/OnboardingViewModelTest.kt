package app.onboarding7

import app.bridge.FirebaseAnalyticsGateway
import app.bridge.PreferencesSettingsStore
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import app.onboarding6.OnboardingPaywallData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Onboarding N's age step: six months or more is an adult dog's parent, less a puppy's. */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    private val started = mutableListOf<OnboardingStep>()

    private val navigation = object : Sequencer {
        override fun isActive(step: OnboardingStep) = false
        override fun notifyChanged(step: OnboardingStep?, force: Boolean) {}
        override fun start(step: OnboardingStep, keyed: Keyed?, animation: AnimationType) {
            started += step
        }
        override fun reset() {}
        override fun close() {}
    }

    @Test
    fun ageDecidesTheParentType() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferencesSettingsStore(app)
        val viewModel = OnboardingViewModel(
            ScreenNavigator(navigation),
            ScreenAnimationNavigator(navigation),
            FirebaseAnalyticsGateway(app),
            prefs,
            OnboardingPaywallData("OnboardingNScreenData", "N", "H")
        )

        viewModel.onContinue(0, 5)
        assertEquals("puppy", prefs.getDogParentType())
        assertEquals(2, prefs.getPoints())

        viewModel.onContinue(0, 6)
        assertEquals("adult", prefs.getDogParentType())
        assertEquals(1, prefs.getPoints())

        assertEquals(listOf(OnboardingStep.ONBOARDING_N_SIXTH, OnboardingStep.ONBOARDING_N_SIXTH), started)
    }
}
