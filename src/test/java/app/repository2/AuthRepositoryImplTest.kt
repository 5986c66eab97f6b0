package app.repository2

import app.bridge.FirebaseAnalyticsGateway
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.di2.RetrofitClientProvider
import app.interactors.SubscriptionUseCase
import app.mapper2.WeldaLioApiMapperImpl
import app.remote.api.WeldalioApi
import app.resource.ResourceErrorHandler
import app.resource.ResultStatus
import backend.BackendRedirect
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The launch call as sign-in and splash make it (SubscriptionUseCase, AuthRepositoryImpl, the API
 * mapper, the app's HTTP client) against the backend replacement: the account's answer, and the
 * referral count that an invited user's launch adds to.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryImplTest {
    private val server = BackendServer()
    private lateinit var launch: SubscriptionUseCase
    private lateinit var referrals: ReferralRepositoryImpl

    @Before
    fun setUp() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        val context = RuntimeEnvironment.getApplication()
        val api = RetrofitClientProvider.Holder.INSTANCE.get() as WeldalioApi
        val resources = ResourceProvider(context)
        val mapper = WeldaLioApiMapperImpl(api, context, resources)
        val prefs = PreferencesSettingsStore(context)
        launch = SubscriptionUseCase(
            AuthRepositoryImpl(mapper, ResourceErrorHandler(resources), prefs, resources, FirebaseAnalyticsGateway(context))
        )
        referrals = ReferralRepositoryImpl(resources, mapper)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    private fun signIn(email: String?, password: String?) = runBlocking {
        launch.sendSubscriptionInfo("u1", null, null, null, null, email, password, null, null, true)
    }

    @Test
    fun theAccountAnswersOnlyToItsPassword() {
        val accepted = signIn("demo@example.com", "secret123")
        assertEquals(ResultStatus.SUCCESS, accepted.status)
        assertTrue(accepted.data!!.loginResult.notifications)
        assertFalse(accepted.data!!.loginResult.darkMode)

        assertFalse(signIn("demo@example.com", "wrong").data!!.loginResult.notifications)
    }

    @Test
    fun anInvitedUserCountsForTheInviter() = runBlocking {
        assertEquals(0, signIn(null, null).data!!.referralCount)
        assertEquals(ResultStatus.SUCCESS, referrals.updateReferralData("u2", "u1").status)
        assertEquals(1, signIn(null, null).data!!.referralCount)
    }
}
