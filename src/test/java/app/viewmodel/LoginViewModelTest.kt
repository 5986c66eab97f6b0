package app.viewmodel

import android.os.Looper
import app.bridge.EncryptedPreferenceManagerImpl
import app.bridge.FirebaseAnalyticsGateway
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.di2.RetrofitClientProvider
import app.interactors.SubscriptionUseCase
import app.mapper2.WeldaLioApiMapperImpl
import app.remote.api.WeldalioApi
import app.repository2.AuthRepositoryImpl
import app.resource.ResourceErrorHandler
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
import org.robolectric.Shadows.shadowOf

/** Sign-in's rules: an empty field asks for both, a wrong password is refused, the right one is stored as signed in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val server = BackendServer()
    private lateinit var viewModel: LoginViewModel
    private lateinit var account: EncryptedPreferenceManagerImpl
    private lateinit var launch: SubscriptionUseCase

    @Before
    fun setUp() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        val context = RuntimeEnvironment.getApplication()
        val api = RetrofitClientProvider.Holder.INSTANCE.get() as WeldalioApi
        val resources = ResourceProvider(context)
        val prefs = PreferencesSettingsStore(context)
        prefs.setPlanId("u1")
        val analytics = FirebaseAnalyticsGateway(context)
        account = EncryptedPreferenceManagerImpl(context)
        val auth = AuthRepositoryImpl(WeldaLioApiMapperImpl(api, context, resources), ResourceErrorHandler(resources), prefs, resources, analytics)
        launch = SubscriptionUseCase(auth)
        viewModel = LoginViewModel(launch, prefs, account, analytics, resources)
        viewModel.loginResult.observeForever { answers += it }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    private val answers = mutableListOf<Boolean>()

    /** Signs in and waits on the main looper for the answer. */
    private fun signIn(email: String, password: String): Boolean? {
        val before = answers.size
        viewModel.tryLogInRequests(email, password, null, "email")
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.size == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answers.getOrNull(before)
    }

    @Test
    fun emptyFieldsAskForBoth() {
        var asked = false
        viewModel.emptyFieldsError.observeForever { asked = true }
        viewModel.tryLogInRequests("demo@example.com", "", null, "email")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked)
    }

    @Test
    fun onlyTheAccountsPasswordSignsIn() {
        assertEquals(false, signIn("demo@example.com", "wrong"))
        assertFalse(account.isOnboarded())
        assertEquals(true, signIn("demo@example.com", "secret123"))
        assertTrue(account.isOnboarded())

        // The next launch call (as splash makes it) signs in again with what sign-in stored.
        val relaunch = runBlocking {
            launch.sendSubscriptionInfo("u1", null, null, null, null, account.getPetName(), account.getUserEmail(),
                account.getUserName(), account.getToken(), false)
        }
        assertTrue(relaunch.data!!.loginResult.loginSuccess)
    }
}
