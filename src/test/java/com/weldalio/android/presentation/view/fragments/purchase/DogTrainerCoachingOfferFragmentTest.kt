package com.weldalio.android.presentation.view.fragments.purchase

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.interactors.ScreenAnimationNavigator
import app.navigation.OnboardingStep
import app.purchase.DogTrainerCoachingOfferScreenData
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The vet chat offer, opened as the experts tab opens it once splash has handed over: buying goes
 * through the billing stand-in, which answers unpaid, so the user stays free and on the offer.
 */
@RunWith(RobolectricTestRunner::class)
class DogTrainerCoachingOfferFragmentTest {

    @Test
    fun buyingTheVetChatOfferLeavesTheUserFree() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun idle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        for (i in 0 until 200) {
            if (host.childFragmentManager.primaryNavigationFragment !is SplashFragment) break
            idle()
        }
        ScreenAnimationNavigator(activity.activityComponent.navigatorProvider.get()).openScreenWithAnimation(
            OnboardingStep.DOG_TRAINER_COACHING_OFFER,
            DogTrainerCoachingOfferScreenData(from = "experts", source = "WeldaLio: Vet chat")
        )
        repeat(30) { idle() }
        val offer = host.childFragmentManager.primaryNavigationFragment as DogTrainerCoachingOfferFragment
        assertEquals("doggy_android_3months_39_vetonly", offer.viewModel.threeMonthProductId)

        offer.requireView().findViewById<View>(R.id.btnContinue)!!.performClick()
        repeat(30) { idle() }

        assertTrue(host.childFragmentManager.primaryNavigationFragment is DogTrainerCoachingOfferFragment)
        assertTrue(PreferencesSettingsStore(RuntimeEnvironment.getApplication()).isDebug())
    }
}
