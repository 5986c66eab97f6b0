package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import android.os.Looper
import app.analytics.AnalyticsTracker
import app.bridge.PreferencesSettingsStore
import app.interactors.GlobalResultListener
import app.interactors.ScreenAnimationNavigator
import app.navigation.Sequencer
import app.navigation.Storage
import audio.YamnetClassifier
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import talsalix.AudioItem
import talsalix.ChallengeResult

/**
 * The bark translator's rules: 0.975 s windows of microphone audio scored by the classifier, the
 * summed dog-related scores against the threshold (0.7 unless the config says otherwise), and the
 * episode's classification by DogTranslatorConfig.
 */
@RunWith(RobolectricTestRunner::class)
class LordeBexViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /** The view model as its factory builds it; the stored config is [config] (JSON, or none). */
    private fun viewModel(config: String = "") = LordeBexViewModel(
        PreferencesSettingsStore(context).also { it.setReferralConfig(config) },
        ScreenAnimationNavigator(proxy<Sequencer>()),
        proxy<AnalyticsTracker>(),
        context,
        GlobalResultListener(proxy<Storage>()),
        YamnetClassifier(context),
    )

    /** The microphone hears a steady tone of [frequency] Hz at [amplitude] of full scale. */
    private fun microphoneHears(frequency: Double, amplitude: Double) {
        var n = 0L
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    for (i in 0 until size) {
                        data[offset + i] = (amplitude * Short.MAX_VALUE * sin(2 * PI * frequency * n++ / 16000)).toInt().toShort()
                    }
                    return size
                }
            }
        }
    }

    private fun listen(viewModel: LordeBexViewModel): ChallengeResult {
        viewModel.startListening()
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.mirroredUiState.value.result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.mirroredUiState.value.result!!
    }

    private fun classify(viewModel: LordeBexViewModel, vararg items: AudioItem): ChallengeResult {
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(talsaLix = arrayListOf(*items))
        viewModel.finishListening()
        return viewModel.mirroredUiState.value.result!!
    }

    private fun barks(count: Int, loudness: Float) = Array(count) { AudioItem(loudness, true) }

    @Test
    fun loudBarkingIsDetectedAndStopsAfterFiveSeconds() {
        // A 600 Hz tone at a tenth of full scale: every window scores well above 0.7, so listening
        // stops after 5 s of barking (20 windows) and the episode reads as overarousal.
        microphoneHears(600.0, 0.1)
        val viewModel = viewModel()
        assertEquals(ChallengeResult.OVERAROUSAL, listen(viewModel))
        assertEquals(false, viewModel.mirroredUiState.value.isListening)
    }

    @Test
    fun quietSoundStaysUnderTheThresholdUnlessTheConfigLowersIt() {
        // At 1/100 of full scale the dog-related scores sum to about 0.2: no window barks and
        // listening gives up after 80 windows with no result.
        microphoneHears(600.0, 0.01)
        assertEquals(ChallengeResult.NO_RESULT, listen(viewModel()))

        // The same sound against a threshold of 0.1 barks; with no behaviour configured the first
        // behaviour matches.
        microphoneHears(600.0, 0.01)
        assertEquals(ChallengeResult.OVERAROUSAL, listen(viewModel("""{"dogProbThreshold": 0.1}""")))
    }

    @Test
    fun episodesAreClassifiedByTheDefaultConfig() {
        val viewModel = viewModel()
        assertEquals(ChallengeResult.NO_RESULT, classify(viewModel, *Array(8) { AudioItem(0.9f, false) }))
        // 2 s of steady barking at medium loudness.
        assertEquals(ChallengeResult.OVERAROUSAL, classify(viewModel, *barks(8, 0.5f)))
        // Leading quiet windows are dropped; 6.25 s with a bark a second and 1 s pauses, loud.
        val pausing = arrayOf(AudioItem(0.1f, false)) +
            Array(25) { AudioItem(0.8f, it % 5 == 0) }
        assertEquals(ChallengeResult.SIGNAL, classify(viewModel, *pausing))
        // Too loud for overarousal, too short for territorial and signal, too fast for happy.
        assertEquals(ChallengeResult.UNCERTAIN, classify(viewModel, *barks(8, 0.9f)))
    }

    @Test
    fun storedConfigReplacesTheDefaults() {
        val config = """{
            "overarousal": {"avgLoudness": {"min": 0.95}},
            "territorial": {"avgLoudness": {"min": 0.95}},
            "signal": {"avgLoudness": {"min": 0.95}},
            "happyExcited": {"barksPerSecond": {"min": 3.0}}
        }"""
        assertEquals(ChallengeResult.HAPPY_EXCITED, classify(viewModel(config), *barks(8, 0.5f)))
        // A config that can't be read leaves the defaults in force.
        assertEquals(ChallengeResult.OVERAROUSAL, classify(viewModel("{not json"), *barks(8, 0.5f)))
    }
}
