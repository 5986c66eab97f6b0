package com.weldalio.android.data.repositories

import android.os.Looper
import app.bridge.ConnectivityChecker
import app.bridge.FirebaseAnalyticsGateway
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.converter.RemoteConfigMapper
import app.data.remoteconfig.RemoteConfigImpl
import app.interactors.ExperimentsInteractor
import com.weldalio.android.models.data.OnboardingTypeRemoteInfo
import com.weldalio.android.models.domain.OnboardingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding and paywall variants come from remote config through the experiments repository. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)
    private val resources = ResourceProvider(app)
    private val repository = ExperimentsRepositoryImpl(
        prefs,
        RemoteConfigImpl(prefs, resources, ConnectivityChecker(app)),
        RemoteConfigMapper(),
        resources,
        FirebaseAnalyticsGateway(app)
    )
    private val interactor = ExperimentsInteractor(repository)

    /** Runs a suspending call whose remote-config task answers on the main looper. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> await(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        shadowOf(Looper.getMainLooper()).idle()
        return result.getCompleted()
    }

    @Test
    fun remoteConfigChoosesOnboardingN() = runBlocking {
        assertEquals(OnboardingType.N, interactor.loadOnboardingType().type)
    }

    @Test
    fun aVariantThatRemoteConfigNamesIsChosenAndAnUnknownOneFallsBackToNormal() = runBlocking {
        val remoteConfig = repository.javaClass.getDeclaredField("remoteConfig").apply { isAccessible = true }.get(repository)
        val english = remoteConfig.javaClass.getDeclaredField("onboardingTypeEn").apply { isAccessible = true }
        english.set(remoteConfig, OnboardingTypeRemoteInfo("", "L"))
        assertEquals(OnboardingType.L, interactor.loadOnboardingType().type)
        english.set(remoteConfig, OnboardingTypeRemoteInfo("", "Z"))
        assertEquals(OnboardingType.Normal, interactor.loadOnboardingType().type)
    }

    @Test
    fun paywallVariantIsStoredForTheScreensThatReadIt() {
        // Nothing is stored before the paywall experiment is synced; then its code is what
        // getExperimentString and the navigator read.
        await { repository.syncProfile() }
        assertEquals("H", interactor.getExperimentString())
        assertEquals("H", prefs.offer)
    }

    @Test
    fun homeScreenFlagsFollowTheRemoteTypes() {
        prefs.notificationsEnabled = true
        await { repository.syncNotifications() }
        // the built-in home screen type is "A", so every flag is off
        assertFalse(prefs.isMuted())
        assertFalse(prefs.isEligible())
        assertFalse(prefs.hasPurchase())
        assertFalse(prefs.isDirty())
    }
}
