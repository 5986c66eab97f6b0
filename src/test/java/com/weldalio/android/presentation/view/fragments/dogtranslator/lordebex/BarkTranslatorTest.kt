package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import android.Manifest
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult.BarkingResultFragment
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import talsalix.ChallengeResult

/**
 * The bark translator in the running app: the start button records the microphone (a loud 600 Hz
 * tone, read as barking), and the episode's result screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class BarkTranslatorTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun nodes(compose: ComposeView): List<SemanticsNode> {
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    @Test
    fun barkingHeardOpensItsResult() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val prefs = PreferencesSettingsStore(app)
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var n = 0L
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    for (i in 0 until size) data[offset + i] = (0.1 * Short.MAX_VALUE * sin(2 * PI * 600 * n++ / 16000)).toInt().toShort()
                    return size
                }
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        for (i in 0 until 200) {
            if (host.navController.currentDestination?.id != R.id.splashFragment) break
            idle(100)
            Thread.sleep(10)
        }
        // No screen of the build routes to the translator: it is shown over the tabs as a screen of the app.
        val translator = LordeBexFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, translator).commitNow()
        idle(500)

        val compose = translator.requireView().findViewById<ComposeView>(R.id.vCompose)!!
        nodes(compose).first {
            SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == app.getString(R.string.bark_ai) }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        val deadline = System.currentTimeMillis() + 60_000
        while (host.navController.currentDestination?.id != R.id.barkingResultFragment && System.currentTimeMillis() < deadline) {
            idle(100)
            Thread.sleep(10)
        }
        assertEquals(R.id.barkingResultFragment, host.navController.currentDestination!!.id)
        idle(500)
        val result = host.childFragmentManager.primaryNavigationFragment as BarkingResultFragment
        assertEquals(ChallengeResult.OVERAROUSAL, result.viewModel.stateFlow.value.result)
    }
}
