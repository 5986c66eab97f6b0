package app.whistle

import android.media.AudioTrack
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.bridge.PreferencesSettingsStore
import app.interactors.WhistleClickerInteractor
import app.repository.IndexedSuspendFetcher
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import java.nio.ByteOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The whistle's tone: what reaches AudioTrack has the chosen frequency, from the slider's lowest
 * step (100 Hz) to its highest (24 000 Hz).
 */
@RunWith(RobolectricTestRunner::class)
class WhistleViewModelTest {
    private val written = ArrayList<Short>()
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _: AudioTrack, data: ByteArray, _ ->
        val shorts = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        while (shorts.hasRemaining()) written.add(shorts.get())
    }

    @After
    fun tearDown() = ShadowAudioTrack.removeAudioDataListener(listener)

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Periods of the written tone in one second: it starts rising from zero, then each rising zero crossing. */
    private fun play(frequency: Double): Int {
        ShadowAudioTrack.addAudioDataListener(listener)
        val viewModel = WhistleViewModel(
            PreferencesSettingsStore(RuntimeEnvironment.getApplication()),
            none<AnalyticsTracker>(),
            none<ResourceProvider>(),
            WhistleClickerInteractor(none<IndexedSuspendFetcher>()),
        )
        viewModel.audioTrack.play()
        // The touch listener writes 50 ms pieces while the whistle is held.
        runBlocking { repeat(20) { viewModel.playSignal(frequency, 50) } }
        assertEquals(WhistleViewModel.SAMPLE_RATE, written.size)
        return 1 + (1 until written.size).count { written[it - 1] < 0 && written[it] >= 0 }
    }

    @Test
    fun lowestStepPlaysAHundredHertz() {
        assertEquals(100, play(100.0))
    }

    @Test
    fun highestStepPlaysTwentyFourKilohertz() {
        assertEquals(24000, play(24000.0))
    }
}
