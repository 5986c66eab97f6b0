package app.feedback

import androidx.fragment.app.FragmentActivity
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.helpers.FeedingDependencies
import app.navigation.OnboardingStep
import com.weldalio.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paywall variant kept in preferences picks which paywall the navigator opens. */
@RunWith(RobolectricTestRunner::class)
class ScreenNavigatorTest {

    private fun navigator(): RequestLauncher {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = PreferencesSettingsStore(activity)
        return RequestLauncher(activity, FeedingDependencies(prefs, ResourceProvider(activity)), prefs)
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun `variant A opens the H paywalls and variant B the T onboarding paywall`() {
        val navigator = navigator()
        assertEquals(R.id.purchaseHFragment, navigator.getDestinationId(OnboardingStep.PURCHASE))
        assertEquals(R.id.onboardingHPurchaseFragment, navigator.getDestinationId(OnboardingStep.ONBOARDING_PURCHASE))
        assertEquals(R.id.specialOfferHFragment, navigator.getDestinationId(OnboardingStep.SPECIAL_OFFER))
        navigator.preferenceManager.offer = "T"
        assertEquals(R.id.onboardingTPurchaseFragment, navigator.getDestinationId(OnboardingStep.ONBOARDING_PURCHASE))
        assertEquals(R.id.purchaseHFragment, navigator.getDestinationId(OnboardingStep.PURCHASE))
    }

    @Test
    @Config(qualifiers = "en-rIN")
    fun `India gets the Indian paywall and the H onboarding paywall whatever the variant`() {
        val navigator = navigator()
        navigator.preferenceManager.offer = "T"
        assertEquals(R.id.purchaseHIndianFragment, navigator.getDestinationId(OnboardingStep.PURCHASE))
        assertEquals(R.id.onboardingHPurchaseFragment, navigator.getDestinationId(OnboardingStep.ONBOARDING_PURCHASE))
    }
}
