package f5

import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.navigation.Sequencer

/** Router over the app's navigator, for the onboarding G and H welcome screens. */
class SequencerRouter(private val navigator: Sequencer) : Router {
    override fun navigate(target: OnboardingStep?) {
        if (target != null) navigator.start(target, null, AnimationType.PUSH)
    }

    /** Leaves the app, as back on the first onboarding screen does. */
    override fun close() = navigator.close()

    /** Out of the flow into target, or back one screen without one. */
    override fun exit(target: OnboardingStep?) {
        if (target != null) navigator.start(target, null, AnimationType.FADE) else back()
    }

    override fun back() = navigator.notifyChanged(null, false)
    override fun navigateBack() = back()
    override fun navForwardFinnishFlow() = exit(OnboardingStep.TABS)
    override fun showOnlineNotificationBottomSheet() = navigate(OnboardingStep.NOTIFICATIONS_SETTINGS)
}
