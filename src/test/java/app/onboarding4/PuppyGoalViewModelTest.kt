package app.onboarding4

import app.bridge.FirebaseAnalyticsGateway
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Onboarding E's puppy goals pick the course (the phase) and go on to the final step. */
@RunWith(RobolectricTestRunner::class)
class PuppyGoalViewModelTest {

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

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)

    private fun continueWith(puppy: Boolean, tricks: Boolean, games: Boolean): Int {
        val viewModel = PuppyGoalViewModel(
            FirebaseAnalyticsGateway(app),
            OnboardingEScreenData("OnboardingEScreenData", "E", "H"),
            ScreenAnimationNavigator(navigation),
            ScreenNavigator(navigation),
            prefs,
            ResourceProvider(app)
        )
        viewModel.puppyChoiceSelected = puppy
        viewModel.goalsChecked[1] = tricks
        viewModel.goalsChecked[2] = games
        viewModel.onContinueClicked()
        return prefs.getPhase()
    }

    @Test
    fun goalsPickTheCourse() {
        prefs.setPhase(-5)
        assertEquals("no goal keeps the course", -5, continueWith(puppy = false, tricks = false, games = false))
        assertEquals("tricks alone: the secondary course", 7, continueWith(puppy = false, tricks = true, games = false))
        assertEquals("games alone: the ninth course", 9, continueWith(puppy = false, tricks = false, games = true))
        assertEquals("several goals: the base course", 0, continueWith(puppy = true, tricks = true, games = false))
        assertEquals(List(4) { OnboardingStep.FINAL_ONBOARDING }, started)
    }
}
